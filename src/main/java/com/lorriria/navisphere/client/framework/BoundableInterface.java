/*
 * Declares a single setBounds method that takes a component and four int values.
 */
package com.lorriria.navisphere.client.framework;

import java.awt.Component;

public interface BoundableInterface {
    void setBounds(Component comp,int x,int y,int w, int h);
}
