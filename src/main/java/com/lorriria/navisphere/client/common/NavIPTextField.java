/*
 * Constrains a Swing text field to a dotted IPv4 address held as a 15-character buffer of four
 * 3-character octets at indexes 0, 4, 8 and 12, with dots written at 3, 7 and 11. The custom
 * document keeps that buffer beside its own text. insertString checks the incoming text, writes it
 * into the first free slot of the octet at the caret, blanks any octet above 255 and then rebuilds
 * the whole document from the buffer. remove blanks digits in the buffer instead of deleting
 * characters, so the template length and dot positions stay fixed, and both paths place the caret
 * afterwards.
 */
package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;

import java.awt.Font;
import java.math.BigInteger;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This class is a spl TextField for providing IP text box functionality<br>
 */
public class NavIPTextField extends JTextField
{	Vector delims=new Vector();	
	StringBuffer text;
	NAVLanguage NAV = new NAVLanguage();

	public NavIPTextField(String text)
	{
		// The given string only sizes the field, one column more than its length, and must be
		// non-null; its characters are not put into the field here.
		super(text.length() + 1);
        NAV.initResources();		
		setFont(new Font("Monospaced",Font.PLAIN,13));
		this.text=new StringBuffer(text.length());
		
		// Every keystroke, paste and deletion goes through this document, which rebuilds its whole
		// content from buffer after each accepted edit.
		setDocument(new PlainDocument()
		{	
			/**
			 * Instantiates a buffer with a length of 15
			 */
			char [] buffer={' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' '};
		
			/** 
			 * Inserts a sequence of Numeric characters into the component at a specified position
			 * @see javax.swing.text.AbstractDocument#insertString(int,String,AttributeSet)
			 */
			public void insertString(int pos,String str,AttributeSet a) throws BadLocationException
			{  
			 	if(str==null) return;		 		
				int dotcount=0;
				for(int i=0;i<str.length();++i)
				{	
					
					if(str.charAt(i)=='.')
						dotcount++;	
					 
					if((!('0'<=str.charAt(i) && str.charAt(i)<='9')) && str.charAt(i)!='.' 
						&& str.charAt(i)!=' ')
						return;	
					
					
				}
				// Only two shapes get past this point: text with no dots, such as a single
				// keystroke, or text with exactly 3 dots, such as a pasted address; 1, 2 or more
				// than 3 dots drop the insert whole.
				if(dotcount == 3 || dotcount==0)
				{			 	
					str=str.trim();
										
					String strFormatted="";
					int start = 0,end = 0;
					while (end >= 0 && dotcount == 3)
					{
						end = str.indexOf('.',start);
						if(end >= 0)
						{
							String strSection = str.substring (start,end);
							
							if (strSection.length() == 0)
							{
								strSection = "   ";
							}
									
							if (strSection.length() == 1)
							{
								strSection = "  " + strSection;
							}
							if (strSection.length() ==2)
							{
								strSection = " " + strSection;
							}
							strFormatted += strSection + ".";
							start = end+1;
						}
						else 
						{
							String strSection = str.substring (start);
							if (strSection.length() == 0)
							{
								strSection = "   ";
							}
							if (strSection.length() == 1)
							{
								strSection = "  " + strSection;
							}
							if (strSection.length() ==2)
							{
								strSection = " " + strSection;
							}
							strFormatted += strSection;
						}
						
					}
					
					if (dotcount == 3)
					{
						str = strFormatted;	
					}
									
		 			String currentBuff=getText(0, getLength());	
					String number="";	
					for(int i=0; i<currentBuff.length(); ++i)
					{
						if(currentBuff.charAt(i)!=' ' && currentBuff.charAt(i)!='.')
							number+=currentBuff.charAt(i);
					}															
					// Rejects the insert when the digits already present plus the
					// new text come to more than 16.
					if(number.length() + str.length() > 16 )
					return;						   	
				  	BigInteger num=null;	
				  	String fd="";
					// currentString is saved so each rejection below can restore the field
					// exactly; the buffer is inserted ahead of the existing text only so it can be
					// read back as val.
					String currentString=getText(0, getLength());	
					super.insertString(0,new String(buffer),a);// make it insert buffer
					String val=getText(0, 15);
					for(int i=0; i<val.length(); ++i)
					{
						if(val.charAt(i)!= '.' && val.charAt(i)!=' ')						
							fd+=val.charAt(i);
					}																
					   	  
					// fd holds the buffer's digits; if they do not parse as a BigInteger, the
					// previous text is restored and the insert is ignored.
					if(fd.length() != 0)
					{
						try 
						{
							BigInteger bi = new BigInteger(fd);
						}
						catch (Exception e)
						{
							super.remove(0,getLength());
							super.insertString(0,currentString,a);
							return ;
						}
				   	}
						
					for(int i=0; i<val.length(); ++i) buffer[i]=val.charAt(i);		    	
			    	int oldPos=pos;
			    	try
			    	{
			    	// Each case group finds the octet that holds the caret and writes str into
			    	// that octet's leftmost blank slot, so digits fill an octet left to right
			    	// wherever the caret sits inside it.
			    	switch(pos)
					{
				 		// Caret at the start of an octet. When the octet's third slot is the one
				 		// filled, pos jumps to the next octet's start (4, 8 or 12); there is no
				 		// jump out of the fourth octet.
				 		case 0:				 		
				 		case 4:				 		
				 		case 8:
				 		case 12:
				 		//first digit of the octet is free
				 		if(buffer[pos]==' ')
				 		{
				 			for(int i=0; i<str.length(); i++)
				 			{												
				 				buffer[pos+i]=str.charAt(i);
				 			}
				 			
							break;
				 		}
				 		
				 		//second digit of the octet is free
				 		if(buffer[pos+1]==' ')
				 		{
				 		 	for(int i=0; i<str.length(); i++) buffer[pos+i+1]=str.charAt(i);					
							break;
				 		
				 		}				 		
				 		//last digit of the octet is free, caret moves to the next octet
				 		if(buffer[pos+2]==' ')
				 		{			 		 	
				 		 	for(int i=0; i<str.length(); i++)
				 		 	{
				 		 		buffer[oldPos+i+2]=str.charAt(i);
				 		 		if (oldPos ==0)
				 		 			pos = 4;
				 		 		if (oldPos ==4)
				 		 			pos = 8;
				 		 		if (oldPos ==8)
				 		 			pos = 12;
				 		 	}
							break;				 		
				 		}
				 		break;
				 		
				 		// Caret on an octet's second slot, so the octet starts at pos-1.
				 		case 1:				 		
				 		case 5:				 		
				 		case 9:
				 		case 13:
				 		//first digit of the octet is free
				 		if(buffer[pos-1]==' ')
				 		{
				 			for(int i=0; i<str.length(); i++)
				 			{
				 				buffer[pos+i-1]=str.charAt(i);
				 			}			 			
							break;
				 		}				 		
				 		//second digit of the octet is free
				 		if(buffer[pos]==' ')
				 		{
				 		 	for(int i=0; i<str.length(); i++)				 		 	
				 		 	buffer[pos+i]=str.charAt(i);				 			
							break;
				 		
				 		}				 		
				 		//last digit of the octet is free, caret moves to the next octet
				 		if(buffer[pos+1]==' ')
				 		{
				 			for(int i=0; i<str.length(); i++)						 		 	
				 			buffer[pos+i+1]=str.charAt(i);						 			
							if (oldPos ==1)  
					     		pos =4;   
					     	if (oldPos ==5) 
					     		pos =8; 
					     	if (oldPos ==9)    
					     		pos =12; 
							break;				 		
				 		}
				 		break;
				 		
				 		// Caret on an octet's third slot; e.g. octet "12 " with the caret at 2
				 		// gets '5' at index 2, and the caret moves to 4.
				 		case 2:				 		
				 		case 6:				 		
				 		case 10:
				 		case 14:
				 		//first digit of the octet is free
				 		if(buffer[pos-2]==' ')
				 		{				 							 							 			
				 			for(int i=0; i<str.length(); i++)				 			
				 			buffer[pos+i-2]=str.charAt(i);				 							 			
							break;
				 		}
				 		//second digit of the octet is free
				 		if(buffer[pos-1]==' ')
				 		{
				 		 	for(int i=0; i<str.length(); i++)
				 		 	buffer[pos+i-1]=str.charAt(i);
							break;
				 		
				 		}
				 		
				 		//last digit of the octet is free, caret moves to the next octet
				 		if(buffer[pos]==' ')
				 		{
				 		 	for(int i=0; i<str.length(); i++)
				 		 	buffer[pos+i]=str.charAt(i);	
				 		 	if (oldPos ==2)
					     		pos =4;   
					     	if (oldPos ==6) 
					     		pos =8; 
					     	if (oldPos ==10)    
					     		pos =12; 
							break;				 		
				 		}
				 		break;
				 		
				 		// Caret just after an octet, on a dot or at 15, so the octet to its left,
				 		// starting at pos-3, is filled.
				 		case 3:				 		
				 		case 7:				 		
				 		case 11:
				 		case 15:
				 		//first digit of the octet is free
				 		if(buffer[pos-3]==' ')
				 		{
				 			for(int i=0; i<str.length(); i++)				 			
				 			buffer[pos+i-3]=str.charAt(i);
				 			break;
				 		}
				 		//second digit of the octet is free
				 		if(buffer[pos-2]==' ')
				 		{
				 		 	for(int i=0; i<str.length(); i++)
				 		 	buffer[pos+i-2]=str.charAt(i);
							break;
				 		
				 		}
				 		//last digit of the octet is free, caret moves to the next octet
				 		if(buffer[pos-1]==' ')
				 		{
				 		 	for(int i=0; i<str.length(); i++)
				 		 	buffer[pos+i-1]=str.charAt(i);
				 		 	if (oldPos ==3)
				 		 		pos = 4;
				 		 	if (oldPos ==7)
				 		 		pos = 8;
				 		 	if (oldPos ==11)
				 		 		pos = 12;	  
							break;				 		
				 		}
				 		
				 		break;
			 		}
			    	}
			    	catch (ArrayIndexOutOfBoundsException e)
			    	{
			    		// A write past index 14, e.g. a pasted octet of 4 digits, lands here: the
			    		// buffer and the document are put back as they were before this call.
			    		for(int i=0; i<val.length(); ++i) buffer[i]=val.charAt(i);
			    		super.remove(0,getLength());
			    		super.insertString(0,currentString,a);
			    		return;
			    	}
			 		// The dots are rewritten on every insert, so a character that spilled onto 3,
			 		// 7 or 11 from a multi-character insert is overwritten.
			 		buffer[3]='.';
			 		buffer[7]='.';
			 		buffer[11]='.';
				   	try 
					{
						if (Integer.valueOf(new String(buffer,0,3)).intValue()>255) //checking 0-max range
						{
							buffer[0]=' ';
							buffer[1]=' ';
							buffer[2]=' ';
							pos =oldPos;
						}
				   	}
				   	catch (Exception e)
				   	{
				   	}
				   	try 
					{
						// An octet over 255 is blanked and the caret stays where it was; e.g.
						// "260" typed in the second octet with the caret at 6 is cleared, and the
						// caret returns to 6 instead of 8. A blank octet trims to "" and fails to
						// parse, which is ignored, so it stays blank.
						if (Integer.valueOf(new String(buffer,4,3).trim()).intValue()>255) //checking 0-max range
						{
							buffer[4]=' ';
							buffer[5]=' ';
							buffer[6]=' ';
							pos =oldPos;
						}
				   	}
				   	catch (Exception e)
				   	{
				   	}
				   	try 
					{
				  	 	if (Integer.valueOf(new String(buffer,8,3).trim()).intValue()>255) //checking 0-max range
						{
							buffer[8]=' ';
							buffer[9]=' ';
							buffer[10]=' ';
							pos =oldPos;
						}				 
				   	}
				   	catch (Exception e)
				   	{
				   	}
				   
				   	try 
					{
				  	 	if (Integer.valueOf(new String(buffer,12,3).trim()).intValue()>255) //checking 0-max range(.trim() just to ovrcome unparse exp
						{
							buffer[12]=' ';
							buffer[13]=' ';
							buffer[14]=' ';
							pos =oldPos;
						}
				   	}
				   	catch (Exception e)
				   	{
				   	}
			 		// The document is emptied and refilled from buffer, so after an accepted
			 		// insert its text is exactly the 15-character template.
			 		String s = String.copyValueOf(buffer);
			 		super.remove(0,getLength());
			 	 	super.insertString(0,s,a);
			 	 	setCaretPosition(pos);	
				}
			}
	 		
	 		// Deletion blanks the digits in buffer[offs .. offs+len-1] instead of removing
	 		// characters, so offs+len must not exceed 15; e.g. Backspace after the digit at index
	 		// 4 blanks it and leaves the caret at 5.
	 		public void remove(int offs,int len) throws BadLocationException
			{
				
				for(int i=0; i<len; ++i)
				{
					if(buffer[offs+i]!=' ' && buffer[offs+i] != '.') //blanks out digits, keeps the dots
					buffer[offs+i]=' ';
				}
				
				try
				{
					// Removing all 15 characters works only while the document holds at least the
					// template; a shorter document throws, and the catch below still writes the
					// buffer back and places the caret before returning.
					super.remove(0,15);
				}
				catch(Exception e)
				{
					super.insertString(0,new String(buffer),null);
					if(offs==0 || offs ==4 || offs==8 || offs==12)
					{
						setCaretPosition(offs+1);
					}
					else if(offs==1 || offs ==5 || offs ==9 ||offs==13)
					{						
						if(buffer[offs]==' ' && buffer[offs-1]==' ')
							setCaretPosition(offs+1);
						else
							setCaretPosition(offs);
					}					
					else		 			
					{
						setCaretPosition(offs);
					}
					return;	
				}
				catch(Throwable e)
				{
					// Any other failure also restores the buffer and the caret, but then passes
					// the error on.
					super.insertString(0,new String(buffer),null);
					if(offs==0 || offs ==4 || offs==8 || offs==12)
					{
						setCaretPosition(offs+1);
					}
					else if(offs==1 || offs ==5 || offs ==9 ||offs==13)
					{						
						if(buffer[offs]==' ' && buffer[offs-1]==' ')
							setCaretPosition(offs+1);
						else
							setCaretPosition(offs);
				 	}					
					else		 			
					{
						setCaretPosition(offs);
					}
					throw e;
				}
				// The caret rule is the same on all three paths: at an octet's first slot it goes
				// one to the right; at the second slot it goes right only if that slot and the one
				// before are both blank; otherwise it stays at offs.
				super.insertString(0,new String(buffer),null);
				if(offs==0 || offs ==4 || offs==8 || offs==12)
				{
					setCaretPosition(offs+1);
				}
				else if(offs==1 || offs ==5 || offs ==9 ||offs==13)
				{						
					if(buffer[offs]==' ' && buffer[offs-1]==' ')
						setCaretPosition(offs+1);
					else
						setCaretPosition(offs);
				}					
				else		 			
				{
					setCaretPosition(offs);
				}
			}
		});
	
	}
	
}
