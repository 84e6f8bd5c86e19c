package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

/**
 * Create-remote-mirror panel used when the dialog is opened on a storage system of the Local
 * Domain (NavCreateRemoteMirrorFrame with the tree flag): the same job as NavCreateRemoteMirrorPanel,
 * whose LUN table already lists the storage system's LUNs, so it is that panel under the name the
 * frame and NavPopConfirmDialog expect (m_s_isConfirm, runner, showSuccesDialog are inherited).
 */
public class NavCreateRemoteMirrorTreePanel extends NavCreateRemoteMirrorPanel
{
    public NavCreateRemoteMirrorTreePanel(NavCreateRemoteMirrorFrame frame, NavTreeXmlDAO selected_group)
    {
        super(frame, selected_group);
    }
}
