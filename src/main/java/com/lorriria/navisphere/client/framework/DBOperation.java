/*
 * Sends installer details to a server as URL query parameters and reads a success flag back from a
 * response header. updateInstalerDetails first calls getServerNameFromXML, which parses
 * installer.xml under the base file path and takes the serverURLName attribute of its server
 * elements. The request path and eleven URL-encoded parameters are appended to that address.
 * Errors in either method are printed, and the method then returns its default result: false or an
 * empty string.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.common.CommonUtility;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DBOperation {
	static Connection con = null;
	static String userName = null;
	static String password = null;
	static String query = null;
	static PreparedStatement statement = null;
	static Statement st = null;
	URL url =this.getClass().getResource("DBOperation.class");
	/**
	 * Expects at least eleven entries in this fixed order: first name, last name, company,
	 * department, reason, email, phone, source, role, audience and application name. A shorter
	 * list or a null entry throws inside the try, so the method returns false. A null list fails
	 * earlier, at size(), outside the try.
	 */
	public boolean updateInstalerDetails(ArrayList instalerDetails) {
		System.out.println("Entered into updateInstalerDetails in DB"
				+ instalerDetails + ";; SIZE::" + instalerDetails.size());
		String finalResponse = null;
		boolean returnFlag = false;
		// If the XML cannot be read this is "", the address starts with "/installercontroller.do",
		// and new URL throws for lack of a protocol, so the method returns false.
		String serverUrl = getServerNameFromXML();
		System.out.println("Final URL::::" + serverUrl);
		try {
			URL servletURL = new URL(serverUrl
					+ "/installercontroller.do?method=getValuesFromNavi&FirstName="
					+ URLEncoder.encode(instalerDetails.get(0).toString(),
							"UTF-8")
					+ "&LastName="
					+ URLEncoder.encode(instalerDetails.get(1).toString(),
							"UTF-8")
					+ "&Company="
					+ URLEncoder.encode(instalerDetails.get(2).toString(),
							"UTF-8")
					+ "&Department="
					+ URLEncoder.encode(instalerDetails.get(3).toString(),
							"UTF-8")
					+ "&Reason="
					+ URLEncoder.encode(instalerDetails.get(4).toString(),
							"UTF-8")
					+ "&Email="
					+ URLEncoder.encode(instalerDetails.get(5).toString(),
							"UTF-8")
					+ "&Phoneno="
					+ URLEncoder.encode(instalerDetails.get(6).toString(),
							"UTF-8")
					+ "&Source="
					+ URLEncoder.encode(instalerDetails.get(7).toString(),
							"UTF-8")
					+ "&Role="
					+ URLEncoder.encode(instalerDetails.get(8).toString(),
							"UTF-8")
					+ "&Audience="
					+ URLEncoder.encode(instalerDetails.get(9).toString(),
							"UTF-8")
					+ "&ApplicationName="
					+ URLEncoder.encode(instalerDetails.get(10).toString(),
							"UTF-8"));
			URLConnection servletCOnnection = servletURL.openConnection();
			System.out.println("Connection extablished "
					+ servletCOnnection.toString());
			// For an HTTP connection, setDoOutput plus getOutputStream turns the request into a
			// POST with an empty body; all the data travel in the query string.
			servletCOnnection.setDoOutput(true);
			servletCOnnection.setUseCaches(false);
			servletCOnnection.setRequestProperty("Content-Type",
					"application/octet-stream");
			OutputStream out = servletCOnnection.getOutputStream();
			out.flush();
			out.close();
			System.out
					.println("FINAL RESPONSE FROM SERVLET===="
							+ servletCOnnection.getHeaderField("isSuccess"));
			// Only the exact header value "TRUE" sets true; a missing header, "FALSE" or any other
			// value leaves false.
			if (servletCOnnection.getHeaderField("isSuccess") == null)
				returnFlag = false;
			else if (servletCOnnection.getHeaderField("isSuccess").equals(
					"TRUE"))
				returnFlag = true;
			else if (servletCOnnection.getHeaderField("isSuccess").equals(
					"FALSE"))
				returnFlag = false;
			// Get Response
			InputStream is = servletCOnnection.getInputStream();
			// The result is already fixed at this point; an exception while reading the body goes
			// to the catch but does not change returnFlag.
			System.out.println(" Jorvan Connection response from servlet "
					+ is.toString());
			System.out.println("Final Response Header  from servlet "
					+ is.read());
			is.close();
		} catch (Exception e) {
			System.out.println("DBOperation.java::: " + e.getMessage());
			e.printStackTrace();
		} finally {
			// Resets the shared static fields on every exit path, whether the request succeeded or
			// failed.
			con = null;
			statement = null;
		}
		return returnFlag;
	}

	/**
	 * Returns the serverURLName of the last server element, or "" if the file is missing,
	 * unparsable or has no server element. If an element lacks the attribute, getNamedItem returns
	 * null and the resulting exception ends the loop, keeping any earlier value.
	 */
	public String getServerNameFromXML() {
		String serverName = "";
		try {

			File fXmlFile = new File(CommonUtility.getBaseFilePath(url,"/xmlbackup/Installer/installer.xml"));
			System.out.println("To read Xml file ok");
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			// Keep external entities out of the parsed document
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setXIncludeAware(false);
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(fXmlFile);
			doc.getDocumentElement().normalize();
			NodeList nList = doc.getElementsByTagName("server");
			// With two server elements, the second one's value overwrites the first, so the last
			// one wins.
			for (int i = 0; i < nList.getLength(); i++) {
				Node nNode = nList.item(i);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					NamedNodeMap attrUrl = eElement.getAttributes();
					attrUrl.getNamedItem("serverURLName");
					serverName = attrUrl.getNamedItem("serverURLName").getNodeValue();
					System.out.println("ServerName From installerXML::" + serverName);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverName;

	}

	/**
	 * Only builds an instance, which resolves url; no request is sent.
	 */
	public static void main(String args[]) {
		DBOperation obj = new DBOperation();
	}
}
