package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.common.CommonUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;

/**
 * Splash screen window that closes on a key press, a mouse click or after a delay.
 */


public class NavSplash extends JWindow implements KeyListener,MouseListener,ActionListener
{
  URL url = null;

  JFrame parentFrame;

  /**
   * Shows the splash image centred on screen and closes it on a key press, a mouse click or when
   * the timer fires, whichever comes first.
   */
  public NavSplash(int delay)
  {
    //set up image
    url=this.getClass().getResource("NavSplash.class");
    ImageIcon image=new ImageIcon(CommonUtility.getBaseFilePath(url,"images/login/naviSplash.gif"));
    int iWidth=image.getIconWidth();
    int iHeight=image.getIconHeight();
    //get screen bounds
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the window, e.g. a 1280x1024 screen and a 400x300 image give x=440, y=362.
    int x=(screenSize.width-iWidth)/2;
    int y=(screenSize.height-iHeight)/2;
    System.out.println("The screen Sizes Bound:"+"x="+x+"y="+y+"w="+iWidth+"h="+iHeight);
    setBounds(x,y,iWidth,iHeight);
    //set the panel background
    setBackground(Color.white);
    getContentPane().setBackground(Color.white);
    //init components on panel
    getContentPane().setLayout(new BorderLayout());
    JLabel l = new JLabel(image);
    getContentPane().add("Center",l);
    l.setBorder(new BevelBorder(BevelBorder.RAISED));
    //register for events
    addKeyListener(this);
    addMouseListener(this);
    //setup timer
    Timer timer = new Timer(0,this);
    timer.setRepeats(false);
    timer.setInitialDelay(delay);
    timer.start();
 }

  /* Stall the thread until the splash goes away.
  */
  public void block(){
    while (isVisible());
  }

  //KeyListener methods
  public void keyTyped(KeyEvent e)
  {
    //stub
  }

  public void keyReleased(KeyEvent e)
  {
    //stub
  }

  public void keyPressed(KeyEvent e)
  {
    closeSplash();
  }

  //MouseListener methods
  public void mousePressed(MouseEvent e)
  {
  //Stub
  }

  public void mouseReleased(MouseEvent e)
  {
  //Stub
  }

  public void mouseEntered(MouseEvent e){
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseClicked(MouseEvent e) {
    closeSplash();
  }

  //Action Listener methods
  public void actionPerformed(ActionEvent e)
  {
     closeSplash();
  }


  //kill the splash
  private void closeSplash()
  {
    //remove mouse listener from parent frame first
    if (parentFrame!=null)
    {
      parentFrame.removeMouseListener(this);
    }
    // Key, click and timer can each call this, so it may run more than once; the timer keeps
    // running after an early close.
    setVisible(false);
    //get rid of the splash screen
    dispose();
 }
}
