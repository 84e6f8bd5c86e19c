/*
 * An IPv4 address entry field whose document keeps a fixed fifteen-character layout of four
 * three-cell octets separated by dots, with blank cells held as spaces. The anonymous
 * PlainDocument owns a char buffer that both insertString and remove edit. After each edit the
 * whole document text is replaced with the buffer and the caret is placed. An insert puts a run of
 * digits, or a full dotted address, into the first blank cell of the octet under the offset and
 * blanks any octet above 255; a removal blanks cells without shifting the others.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;

import java.awt.Font;
import java.math.BigInteger;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class NavPingIPField extends JTextField {
    Vector delims = new Vector();
    StringBuffer text;
    NAVLanguage NAV = new NAVLanguage();
  public NavPingIPField(String startVal) {
    // The column count comes from the length of startVal; startVal itself is not put into the
    // field.
    super(startVal.length() + 1);

NAV.initResources();
setFont(new Font(NAV.getProperty("Navisphere.FONT6"), Font.PLAIN, 13));
     
    text = new StringBuffer(startVal.length());
    setDocument(new PlainDocument() {
      // Fifteen cells: positions 3, 7 and 11 hold dots once an insert has run. This buffer is the
      // field's state, and the document is rewritten from it.
      char[] buffer = {' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' '};
      public void insertString(int offset, String str,
                               AttributeSet attr) throws BadLocationException {
        int i;
        if (str == null)
          return;
        int count=0;
        // Any character other than a digit, dot or space rejects the whole insert, as does a dot
        // count other than zero or three, so a partial address such as "10.0" is ignored.
        for (i = 0; i < str.length(); i++){
          if(str.charAt(i)=='.') count++;
          if(('0' > str.charAt(i) || str.charAt(i) > '9') && str.charAt(i) != '.' && str.charAt(i)!=' ' ) return;
          }
        if(count !=3 && count!=0) return;

        //take input string, and normalise it into form xxx.xxx.xxx.xxx and set in buffer
        String Oct=str.trim();
        String Oct2="";
        int pos=0,pos2=0;
        String tmp;
        for(i=0;pos2>=0&&count==3;i++) {
        pos2=Oct.indexOf('.',pos);
        if(pos2>=0){
                tmp=Oct.substring(pos,pos2);
                if(tmp.length()==0) tmp="   ";
                if(tmp.length()==1) tmp="  "+tmp;
                if(tmp.length()==2) tmp=" "+tmp;
                Oct2=Oct2+tmp+".";}
        else {
                tmp=Oct.substring(pos);
                if(tmp.length()==0) tmp="   ";
                if(tmp.length()==1) tmp="  "+tmp;
                if(tmp.length()==2) tmp=" "+tmp;
                Oct2=Oct2+tmp;}
        pos=pos2+1;
        }
        if(count==3) Oct=Oct2;
//just normalise above, all input from buffer marked with " "

        String t=getText(0,getLength());
        String t2="";
        for(i=0;i<t.length();i++) if(t.charAt(i)!= ' ' && t.charAt(i)!= '.') t2=t2+t.charAt(i) ;
        // Digits already present plus the new text may not exceed 16.
        if(t2.length()+Oct.length()>16) return;
        String t3="";
        t=getText(0,getLength());
        // The super calls go to PlainDocument, so they do not re-enter this class's filtering; the
        // buffer is put in front of the old text so that its first fifteen characters can be read
        // back as t2.
        super.insertString(0,new String(buffer),attr);
        t2=getText(0,15);
        for(i=0;i<t2.length();i++) if(t2.charAt(i)!='.' && t2.charAt(i)!=' ') t3=t3+t2.charAt(i);
        // restore the previous text if the digits do not form a number
        if(t3.length()!=0) {
        try {
            new BigInteger(t3);
        }
        catch (Exception e) {super.remove(0,getLength());
        super.insertString(0,t,attr); return;}
         }
        for(i=0;i<t2.length();i++) buffer[i]=t2.charAt(i);
        int pos3=offset;
        // Text longer than the room left runs on into later cells, dot cells included; a write
        // past the last cell throws, and the rest is dropped.
        try {
        // Each case works on the octet holding the offset, which starts at offset minus offset mod
        // 4; the dot cell belongs to the octet before it. The text goes into that octet's first
        // blank cell, and filling its third cell moves the caret to the next octet, e.g. with "12
        // " and a '3' typed at offset 2, the '3' lands in cell 2 and the caret goes to 4.
        switch(offset) {
                case 0 :
                case 4 :
                case 8 :
                case 12 :
                if(buffer[offset]==' ')
                for(i=0;i<Oct.length();i++) buffer[offset+i]=Oct.charAt(i);
                else if(buffer[offset+1]==' ')
                for(i=0;i<Oct.length();i++) buffer[offset+i+1]=Oct.charAt(i);
                else if(buffer[offset+2]==' ')
                for(i=0;i<Oct.length();i++) { 
				buffer[offset+i+2]=Oct.charAt(i);
				if(offset==0) pos3=4;
				if(offset==4) pos3=8;
				if(offset==8) pos3=12;
				}
                break;
                case 1 :
                case 5 :
                case 9 :
                case 13 :
                if(buffer[offset-1]==' ')
                for(i=0;i<Oct.length();i++) buffer[offset+i-1]=Oct.charAt(i);
                else if(buffer[offset]==' ')
                for(i=0;i<Oct.length();i++) buffer[offset+i]=Oct.charAt(i);
                else if(buffer[offset+1]==' ')
                for(i=0;i<Oct.length();i++) { 
			buffer[offset+i+1]=Oct.charAt(i);
			if(offset==1) pos3=4;
			if(offset==5) pos3=8;
			if(offset==9) pos3=12;
			}
                break;
                case 2 :
                case 6 :
                case 10 :
                case 14 :
                if(buffer[offset-2]==' ')
                for(i=0;i<Oct.length();i++) buffer[offset+i-2]=Oct.charAt(i);
                else if(buffer[offset-1]==' ')
                for(i=0;i<Oct.length();i++) buffer[offset+i-1]=Oct.charAt(i);
                else if(buffer[offset ]==' ')
                for(i=0;i<Oct.length();i++) {
				buffer[offset+i]=Oct.charAt(i);
				if(offset==2) pos3=4;
				if(offset==6) pos3=8;
				if(offset==10) pos3=12;
				}

                break;
                case 3 :
                case 7 :
                case 11 :
                case 15 :
                if(buffer[offset-3]==' ')
                for(i=0;i<Oct.length();i++) buffer[offset+i-3]=Oct.charAt(i);
                else if(buffer[offset-2]==' ')
                for(i=0;i<Oct.length();i++) buffer[offset+i-2]=Oct.charAt(i);
                else if(buffer[offset-1]==' ')
                 for(i=0;i<Oct.length();i++) { 
				buffer[offset+i-1]=Oct.charAt(i);
			if(offset==3) pos3=4;
			if(offset==7) pos3=8;
			if(offset==11) pos3=12;
				}
                
                break;
        }
        } catch(ArrayIndexOutOfBoundsException e) {}
          // Dots are put back here because an overflowing write may have covered them.
          buffer[3]='.'; buffer[7]='.'; buffer[11]='.';
	try {
		// An octet over 255 is blanked and the caret goes back to offset. A blank among the cells
		// makes parsing throw, and that octet is left as it is; one or two digits cannot exceed
		// 255 anyway.
		if(Integer.valueOf(new String(buffer,0,3)).intValue()>255){
                	buffer[0]=' ';
	                buffer[1]=' ';
        	        buffer[2]=' ';
			pos3=offset;
			}
		}
	catch(Exception e){}
	try {
		if(Integer.valueOf(new String(buffer,4,3).trim()).intValue()>255) {
                	buffer[4]=' ';
	                buffer[5]=' ';
        	        buffer[6]=' ';
			pos3=offset;
			}
		}
	catch(Exception e){}
	try {
		if(Integer.valueOf(new String(buffer,8,3).trim()).intValue()>255) {
                	buffer[8]=' ';
	                buffer[9]=' ';
        	        buffer[10]=' ';
			pos3=offset;
			}
		}
	catch(Exception e){}
	try {
		if(Integer.valueOf(new String(buffer,12,3).trim()).intValue()>255) {
                	buffer[12]=' ';
	                buffer[13]=' ';
        	        buffer[14]=' ';
			pos3=offset;
			 }
		}
	catch(Exception e){}



 // Only an accepted insert reaches this point, and it leaves exactly the fifteen buffer characters
 // in the document.
 String newString=String.copyValueOf(buffer);
          super.remove(0,getLength());
          super.insertString(0,newString,attr);
          setCaretPosition(pos3);
      }

      // Only digit cells in beg to beg+len-1 are blanked, with no shifting, so the other octets
      // keep their positions. A range past the fifteenth cell throws at the buffer access before
      // the document changes.
      public void remove(int beg,int len) throws BadLocationException {
        int x=0;
        for(x=0;x<len;x++) if(buffer[beg+x]!= ' ' && buffer[beg+x]!= '.') buffer[beg+x]=' ';
// The text is rewritten from the buffer on every path: an Exception from the removal is swallowed
// after the rewrite, and any other Throwable is rethrown after it.
try {super.remove(0,15);}
        
        catch(Exception e) {
        super.insertString(0,new String(buffer),null);
        // Caret rule: at an octet's first cell it moves one right; at the second cell it moves one
        // right only if that cell and the first are both blank; otherwise it stays at beg. E.g.
        // deleting the '1' at cell 1 of " 12" leaves cells 0 and 1 blank, so the caret goes to 2.
        if(beg==0 || beg==4 || beg==8 || beg==12) setCaretPosition(beg+1);
	else if(beg==1 || beg==5 || beg==9 || beg==13) { if (buffer[beg]==' ' && buffer[beg-1]==' ') setCaretPosition(beg+1); 
        else setCaretPosition(beg);}
        else setCaretPosition(beg);
        return;
        }
        catch(final Throwable e) {
        super.insertString(0,new String(buffer),null);
        if(beg==0 || beg==4 || beg==8 || beg==12) setCaretPosition(beg+1);
        else if(beg==1 ||beg==5 ||beg==9 ||beg==13){ if (buffer[beg]==' ' && buffer[beg-1]==' ') setCaretPosition(beg+1); 
        else setCaretPosition(beg);}
        else setCaretPosition(beg);
        throw e;
        }

          super.insertString(0,new String(buffer),null);
        if(beg==0 || beg==4 || beg==8 || beg==12) setCaretPosition(beg+1);
	else if(beg==1 || beg==5 || beg==9 || beg==13) { if (buffer[beg]==' ' && buffer[beg-1]==' ')setCaretPosition(beg+1); 
        else setCaretPosition(beg);}
        else setCaretPosition(beg);
      }   
    });

  }

}
