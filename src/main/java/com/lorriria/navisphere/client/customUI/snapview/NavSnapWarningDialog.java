package com.lorriria.navisphere.client.customUI.snapview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanMessageDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

/**
 * Message-only warning of the SnapView rollback dialog (the session is still active); OK closes it.
 * It is the same message window as the SAN Copy result message, under the rollback title.
 */
public class NavSnapWarningDialog extends NavSanMessageDialog {

  public NavSnapWarningDialog(NavTreeXmlDAO dao, String message) {
    super(new NAVLanguage().getProperty("Navisphere.NAV1635"), message, null);
  }
}
