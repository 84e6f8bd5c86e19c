/*
 * Standalone entry point that prints a fixed message to standard output and does nothing else.
 */
package com.lorriria.navisphere.client.common;

public class TestClass {
	
	public static void main(String[] args){
		System.out.println("New Class");
	}

}
