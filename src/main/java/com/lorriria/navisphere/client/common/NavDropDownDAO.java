package com.lorriria.navisphere.client.common;

/**
 * One entry of a drop-down list read by DropDownXML: id, name, status, type, series id and
 * image url. Values start as "" so callers may compare them without a null check.
 */
public class NavDropDownDAO
{
	private String id = "";
	private String name = "";
	private String status = "";
	private String type = "";
	private String seriesId = "";
	private String imageURL = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }

	public String getSeriesId() { return seriesId; }
	public void setSeriesId(String seriesId) { this.seriesId = seriesId; }

	public String getImageURL() { return imageURL; }
	public void setImageURL(String imageURL) { this.imageURL = imageURL; }
}
