/*
 * Builds a paging settings panel that offers two delivery methods through a pair of grouped radio
 * buttons: a modem block with phone and message fields, and an email block with address, subject
 * and server fields. The constructor labels every control from the language resources and lays out
 * both blocks through getPaging. It then wires the radio listeners, so selecting one method
 * enables its block and disables the other. Until a radio is picked, both blocks stay enabled.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class NavTemplatePagingPanel extends JPanel 
{
    /**
     * getPaging puts both radios in btnRadiogroup, so selecting one deselects the other, and each
     * change fires an item event on both buttons.
     */
    private JRadioButton radioModem = new JRadioButton();
    private JRadioButton radioEmail = new JRadioButton();
    private ButtonGroup btnRadiogroup=new ButtonGroup();
    private JLabel lblPhone = new JLabel();
    private JLabel lblMessage = new JLabel();
    private JTextField txtFieldPhone = new JTextField();
    private JTextField txtFieldMessage = new JTextField();
    private JLabel lblTo = new JLabel();
    private JLabel lblCC = new JLabel();
    private JLabel lblFrom = new JLabel();
    private JLabel lblsubject = new JLabel();
    private JLabel lblSMTP = new JLabel();
    private JTextField txtFieldTo = new JTextField();
    private JTextField txtFieldCC = new JTextField();
    private JTextField txtFieldFrom = new JTextField();
    private JTextField txtFieldSubject = new JTextField();
    private JTextField txtFieldSMTP = new JTextField();
    private JCheckBox chkDefaultMessage=new JCheckBox();
    private JButton btnMore=new JButton();
    private JButton btnTest=new JButton();
    /**
     * Language lookup used for every caption and for the font name; initResources must run before
     * any getProperty call, which is why the constructor calls it first.
     */
    NAVLanguage NAV=new NAVLanguage();
    private JButton btnClear=new JButton();

    /**
     * Held as a field, so getPanel_ModemDetails fills and returns this same instance on every
     * call, whereas getPanel_EmailDetails builds a fresh panel each time.
     */
    JPanel panel_detail=new JPanel();
    /**
     * Shared plain 12-point font; the layout methods apply it to labels, radios and buttons.
     */
    Font font;
    
    //Constructor
    public NavTemplatePagingPanel()
    {
    	
        NAV.initResources();
        // Built here, before getPaging runs, so the layout methods never receive a null font.
        font=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);

        radioModem.setText(NAV.getProperty("Navisphere.NAV0915"));
        radioEmail.setText(NAV.getProperty("Navisphere.NAV0916"));

        lblPhone.setText(NAV.getProperty("Navisphere.NAV0413"));
        lblMessage.setText(NAV.getProperty("Navisphere.NAV0374"));
       
        lblTo.setText(NAV.getProperty("Navisphere.NAV0510"));
        lblCC.setText(NAV.getProperty("Navisphere.NAV0276"));
        lblFrom.setText(NAV.getProperty("Navisphere.NAV0328"));
        lblsubject.setText(NAV.getProperty("Navisphere.NAV0490"));
        lblSMTP.setText(NAV.getProperty("Navisphere.NAV0463"));

        chkDefaultMessage.setText(NAV.getProperty("Navisphere.NAV0132"));
        chkDefaultMessage.setMnemonic('U');
        btnTest.setText(NAV.getProperty("Navisphere.NAV0079"));
        btnTest.setMnemonic('T');
        // Test and Clear start disabled, and nothing in this class enables them again.
        btnTest.setEnabled(false);
        btnClear.setText(NAV.getProperty("Navisphere.NAV0024"));
        btnClear.setMnemonic('l');
        btnClear.setEnabled(false);

        txtFieldPhone.setFont(font);
        txtFieldMessage.setFont(font);
        txtFieldTo.setFont(font);
        txtFieldCC.setFont(font);
        txtFieldFrom.setFont(font);
        txtFieldSubject.setFont(font);
        txtFieldSMTP.setFont(font);
       
        
      
        // The listeners are attached only after layout, so the layout work triggers no enable or
        // disable handling.
        getPaging();

        radioModem.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                radioModem_itemStateChanged(e);
            }
        });
        radioEmail.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                radioEmail_itemStateChanged(e);
            }
        });
    }
   /**
    * Adds the modem radio, the modem panel, the email radio, the email panel and the Clear and
    * Test buttons to this panel through Layouter, ordered top to bottom by their second coordinate
    * (30, 105, 380, 460, 890). Putting the radios in the group here is what makes them mutually
    * exclusive.
    */
   public void getPaging()
    {

        Layouter layouter=new Layouter(this);
        radioModem.setFont(font);
        radioEmail.setFont(font);
        btnRadiogroup.add(radioModem);
        btnRadiogroup.add(radioEmail);
        radioModem.setMnemonic('s');
        radioEmail.setMnemonic('e');


        // An exception from any add is printed and swallowed, so components after the failing add
        // are left out rather than the constructor failing.
        try
        {
        	layouter.add(radioModem,20,30,700,100,true,0,0,0,0,0);
            layouter.add(getPanel_ModemDetails(),25,105,960,370,true,0,0,0,0,0);   // modem details

            layouter.add(radioEmail,20,380,700,450,true,0,0,0,0,0);
            layouter.add(getPanel_EmailDetails(),25,460,960,870,true,0,0,0,0,0);  //email details

            layouter.add(btnClear,850,890,970,970,true,0,0,0,0,0);           //clear button
            layouter.add(btnTest,720,890,840,970,true,0,0,0,0,0);           //test button
            
           
        }
        catch(Exception e)
        {
        	System.out.println("Exception in getPaging()"+e.getMessage());
        }


    }

   /**
    * Styles the phone and message labels and the More button, then places them with their text
    * fields inside panel_detail; More is created disabled and both radio handlers keep it so.
    */
   public JPanel getPanel_ModemDetails()
    {
       panel_detail.setBorder(new EtchedBorder());
      
       lblPhone.setFont(font);
       lblMessage.setFont(font);
       btnMore.setText(NAV.getProperty("Navisphere.NAV0046"));
       btnMore.setMnemonic('M');
       btnMore.setFont(font);
       btnMore.setEnabled(false);
       try
       	   {
	           
	           Layouter layouter=new Layouter(panel_detail);
	           layouter.add(lblPhone,20,100,200,300,true,0,0,0,0,0);
	           layouter.add(lblMessage,20,330,200,540,true,0,0,0,0,0);
	           layouter.add(txtFieldPhone,160,70,970,300,true,0,0,0,0,0);
	           layouter.add(txtFieldMessage,160,310,970,540,true,0,0,0,0,0);
	           layouter.add(btnMore,830,600,970,890,true,0,0,0,0,0);
	           layouter=null;
       	 	}
        	catch(Exception e)
        	{
        		// The partly filled panel is still returned after a logged failure.
        		System.out.println("Exception in getPanel_ModemDetails()"+e.getMessage());
        	}
           return panel_detail;
    }

   /**
    * Returns a new bordered panel with five label-and-field rows (To, CC, From, Subject, SMTP) and
    * the default-message checkbox. It also sets the font of the Test and Clear buttons, which
    * getPaging places outside this panel. It has no try block, so a Layouter exception here
    * reaches the catch in getPaging.
    */
   public JPanel getPanel_EmailDetails()
    {
       JPanel panel=new JPanel();
       panel.setBorder(new EtchedBorder());
       lblTo.setFont(font);
       lblCC.setFont(font);
       lblFrom.setFont(font);
       lblsubject.setFont(font);
       lblSMTP.setFont(font);
       chkDefaultMessage.setFont(font);
       btnTest.setFont(font);
       btnClear.setFont(font);

       Layouter layouter=new Layouter(panel);



       // Each field's vertical span encloses its label's span, for example 70–210 for the To field
       // around 100–200 for its label, so the two line up on one row.
       layouter.add(lblTo,20,100,175,200,true,0,0,0,0,0);
       layouter.add(txtFieldTo,175,70,970,210,true,0,0,0,0,0);

       layouter.add(lblCC,20,240,175,340,true,0,0,0,0,0);
       layouter.add(txtFieldCC,175,220,970,360,true,0,0,0,0,0);

       layouter.add(lblFrom,20,390,175,490,true,0,0,0,0,0);
       layouter.add(txtFieldFrom,175,370,970,510,true,0,0,0,0,0);

       layouter.add(lblsubject,20,540,175,640,true,0,0,0,0,0);
       layouter.add(txtFieldSubject,175,520,970,660,true,0,0,0,0,0);

       layouter.add(lblSMTP,20,690,175,790,true,0,0,0,0,0);
       layouter.add(txtFieldSMTP,175,670,970,810,true,0,0,0,0,0);

       layouter.add(chkDefaultMessage,17,840,800,950,true,0,0,0,0,0);


       return panel;
    }
   
    /**
     * ItemListener fires on both selection and deselection, and the isSelected check limits this
     * handler to the selecting event. For example, switching from email to modem fires a deselect
     * on radioEmail, which its own handler ignores, and a select here, which enables the phone and
     * message controls and disables every email control.
     */
    public void radioModem_itemStateChanged(ItemEvent e)
    {
        if(radioModem.isSelected())
        {
            lblPhone.setEnabled(true);
            lblMessage.setEnabled(true);
            txtFieldPhone.setEnabled(true);
            txtFieldMessage.setEnabled(true);
            btnMore.setEnabled(false);

            lblTo.setEnabled(false);
            lblCC.setEnabled(false);
            lblFrom.setEnabled(false);
            lblsubject.setEnabled(false);
            lblSMTP.setEnabled(false);

            txtFieldTo.setEnabled(false);
            txtFieldCC.setEnabled(false);
            txtFieldFrom.setEnabled(false);
            txtFieldSubject.setEnabled(false);
            txtFieldSMTP.setEnabled(false);

            chkDefaultMessage.setEnabled(false);
        }
    }

    /**
     * Mirror of the modem handler: enables the email block, disables the modem block, and leaves
     * More disabled in both states.
     */
    public void radioEmail_itemStateChanged(ItemEvent e)
    {
        if(radioEmail.isSelected())
        {
            lblPhone.setEnabled(false);
            lblMessage.setEnabled(false);
            txtFieldPhone.setEnabled(false);
            txtFieldMessage.setEnabled(false);
            btnMore.setEnabled(false);

            lblTo.setEnabled(true);
            lblCC.setEnabled(true);
            lblFrom.setEnabled(true);
            lblsubject.setEnabled(true);
            lblSMTP.setEnabled(true);

            txtFieldTo.setEnabled(true);
            txtFieldCC.setEnabled(true);
            txtFieldFrom.setEnabled(true);
            txtFieldSubject.setEnabled(true);
            txtFieldSMTP.setEnabled(true);

            chkDefaultMessage.setEnabled(true);
        }
    }

   
}
