package com.lorriria.navisphere.client.framework;

/**
 * Check-box renderer for the storage tree (Storage Groups, MetaLUNs, Snapshot LUNs, SPA, SPB)
 * of the assign wizard; the same renderer as NavSessionCheckRenderer.
 */
public class NavStorageTreeRenderer extends NavSessionCheckRenderer {
}
