/*
 * Draws a circular chart that fills the component minus a 10-pixel margin. Two coloured wedges sit
 * side by side from a start angle, followed by a short marker arc, using the degree and
 * counter-clockwise conventions of Graphics.fillArc. The angle setters refuse any value that would
 * make the start angle plus both wedges reach a full turn, and repaint only while the marker still
 * fits. A demo main method drives the setters from a background thread.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The public fields are read on every paint, so assigning them directly takes effect only at the
 * next repaint. The setters repaint straight away.
 */
public class MemoryChartPane extends JComponent {
    public String title = "";
    public int initial_change_angle_1 = 0;
    public int change_angle_1 = 0;
    public int change_angle_2 = 0;
    public int arc_angle = 20;
    public Color circle_color = Color.cyan;
    public Color arc_color = Color.black;
    public Color change_color_1 = Color.red;
    public Color change_color_2 = Color.blue;
    //Localisation CODE
    static NAVLanguage NAV = new NAVLanguage();
    public MemoryChartPane() {
      //Localisation CODE
      NAV.initResources();
    }

    public MemoryChartPane(Color ChangeColor1, Color ChangeColor2,
                           int Angle1, int Angle2) {
      NAV.initResources();

        change_color_1 = ChangeColor1;
        change_color_2 = ChangeColor2;
        change_angle_1 = Angle1;
        change_angle_2 = Angle2;
    }

    public void paint(Graphics g) {
        super.paint(g);

        Dimension size = getSize();
        int h = (int) size.getHeight();
        int w = (int) size.getWidth();

        g.setColor(Color.black);
        // The outline is drawn one pixel larger than the filled disc below it, so it stays visible
        // around the fill.
        g.drawArc(10, 10, w - 19, h - 19, 0, 360);
        g.setColor(circle_color);
        g.fillArc(11, 11, w - 20, h - 20, 0, 360);
        g.setColor(change_color_1);
        g.fillArc(11, 11, w - 20, h - 20, initial_change_angle_1, change_angle_1);
        g.setColor(change_color_2);
        // The second wedge starts where the first one ends. For example, with a start of 0 and a
        // first wedge of 90, it begins at 90.
        g.fillArc(11, 11, w - 20, h - 20, initial_change_angle_1 + change_angle_1, change_angle_2);

        g.setColor(arc_color);
        // The marker follows both wedges, e.g. at 0+90+60 = 150 degrees, spanning arc_angle
        // degrees.
        g.fillArc(10, 10, w - 20, h - 20,
                  initial_change_angle_1 + change_angle_1 + change_angle_2, arc_angle);

    }

    public void setChangeColor1(Color c) {
        change_color_1 = c;
        repaint();
    }

    public int getAngle1() {
        return change_angle_1;
    }

    public void setAngle1(int a) throws Exception {
        // With a start of 0 and a second wedge of 100, a=260 gives 360 and throws, while a=250 is
        // accepted.
        if (initial_change_angle_1 + a + change_angle_2 >= 360) {
           throw new Exception("Value exceeded");
        }
        change_angle_1 = a;
        // With a=250 the sum is 250+100+20 = 370, so the value is stored but the chart is not
        // redrawn.
        if (initial_change_angle_1 + change_angle_1 + change_angle_2 + arc_angle <= 360)
            repaint();
    }

    public void setChangeColor2(Color c) {
        change_color_2 = c;
        repaint();
    }

    public int getAngle2() {
        return change_angle_2;
    }

    public void setAngle2(int a) throws Exception {
        // Mirrors setAngle1, checking the new second wedge against the start angle and the current
        // first wedge.
        if (initial_change_angle_1 + change_angle_1 + a >= 360) {
           throw new Exception("Value exceeded");
        }
        change_angle_2 = a;
        if (initial_change_angle_1 + change_angle_1 + change_angle_2 + arc_angle <= 360)
            repaint();
    }

    public static void main (String args [])
    {

        JFrame frame = new JFrame ();

        final MemoryChartPane chart_pane = new MemoryChartPane ();
        JPanel panel = new JPanel ();
        panel.setLayout(new BorderLayout());
        panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(),NAV.getProperty("Navisphere.NAV0003")));
        panel.add (chart_pane);
        frame.getContentPane().add (panel);
        frame.setSize (200, 200);

        Runnable runnable =
            new Runnable () {
                public void run() {
                    try {
                        for (int i = 0 ; i < 360 ; i+=6)
                        {
                            Thread.sleep (1000);

                            // Multiples of 12 go to the first wedge and the other steps go to the
                            // second. At i=186, setAngle2 sees 180+186 = 366, throws, and the
                            // catch ends the loop.
                            if (i%4 == 0)
                                chart_pane.setAngle1 (i);
                            else
                                chart_pane.setAngle2 (i);
                        }
                    }
                    catch (Exception ex) { ex.printStackTrace (); }
                }
            }
        ;

        Thread thread = new Thread (runnable);
        thread.start ();

        frame.setVisible (true);
    }
}
