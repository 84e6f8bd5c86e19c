/*
 * Encodes a string reversibly. Each character's code is written as eight bits, and those bits are
 * flipped against a fixed, repeating bit mask. Decoding applies the same masking and then regroups
 * every eight bits into a character. The characters '[', ']' and '=' pass through both steps
 * unchanged and do not advance the mask position, so they keep their places and both methods stay
 * in step. The methods are static and share no state, and any exception is printed and yields an
 * empty string.
 */
package com.lorriria.navisphere.client.framework;

public class NavFileEncrypt
{
    /**
     * The result is a string of '0' and '1' characters, eight per input character, plus the kept
     * marker characters. Example: 'A' (65) becomes 01000001, and against the first mask bits
     * 00011010 the output is 01011011.
     */
    public static  String  encryptString(String strInput)        
    {
        String strOutput = "";
        String strNew = "";
        String strHexMask = "1A2B3C4D5E6F7A8B9C1D2E3F4A5B6C7D8E9F";
        
        String strMask ="000110100010101100111100010011010101111001101110"+
        "0111"+ "1010" + "1000" +"1011" + "1001" + "1100" + "0001" + "1101" +"0010" +"1110" + "0011" + "1111" ;
        // The 144-bit mask must match the one in decryptString bit for bit, or encoded text no
        // longer decodes to the same characters.
        String strAssending = strMask +"0100" + "1010" + "0101" +"1011" + "0110" + "1100" + "0111" +"1101" +"1000" + "1110"+ "1001" + "1111";
   
        String strOrg = strInput;
        try
        {
            for(int nCount =0 ; nCount <strOrg.length() ; nCount++) // first encrption ---Org string to Binary string format
            {
                if(strOrg.charAt(nCount) =='[' || strOrg.charAt(nCount)== ']' || strOrg.charAt(nCount)== '=')         
                {
                    strNew += strOrg.charAt(nCount); 
                }
                else
                {
                    // Each bit is found by subtracting powers of two from 128 down to 1, so only
                    // codes 0 to 255 are written exactly and round-trip.
                    double doubleAscii = strOrg.charAt(nCount);
                        String strChar = "";
                    for (int nJcount =7 ; nJcount >-1;nJcount--)
                    {
                        if(doubleAscii >= Math.pow(2,nJcount))
                        {
                            strChar += "1";
                            doubleAscii -= Math.pow(2,nJcount);
                        }
                            else strChar += "0";
                        
                    }    
                    strNew += strChar;
                }
            }
         
            int nJ=0;
            // Doubling starts from 144 bits: a 20-character input with no markers gives 160 bits,
            // so the mask grows once to 288.
            while(strNew.length() > strAssending.length()) // repeat the mask until it covers the binary string
            {
                strAssending+=strAssending;
            }
            int nLength = strNew.length(); 
            for(int nCount =0;nCount<nLength;nCount++)
            {
                if(strNew.charAt(nCount) =='[' || strNew.charAt(nCount)== ']' || strNew.charAt(nCount)== '=')  // passed through without consuming the mask
                { 
                    strOutput += strNew.charAt(nCount); 
                    nJ++;
                }
                else
                {
                    // nJ counts the markers seen so far, so the mask index skips them; equal bits
                    // give 0 and differing bits give 1, which is an XOR.
                    char cCharAscending = strAssending.charAt(nCount-nJ);   
                    char cCharOrg = strNew.charAt(nCount);
                    if (cCharOrg ==cCharAscending)
                        strOutput +="0";
                    else
                        strOutput+="1";
                }   
            }
    }
    catch(Exception e)
    {
        e.printStackTrace();
        return "";
    }
        return strOutput;
}
    /**
     * Inverse of encryptString: XOR against the same mask restores the bit string, then eight bits
     * at a time become one character. Example: 01011011 against 00011010 gives 01000001, which is
     * 'A'.
     */
    public static  String   decryptString(String strInput)
    {
         
        String strNew = "1A2B3C4D5E6F7A8B9C1D2E3F4A5B6C7D8E9F";
        String strMask ="000110100010101100111100010011010101111001101110"+
        "0111" + "1010" + "1000" +"1011" + "1001" + "1100" + "0001" + "1101" +"0010" +"1110"+ "0011" + "1111" ;
        String strAssending = strMask +"0100" + "1010" + "0101" +"1011" + "0110" + "1100" + "0111" +"1101" +"1000" + "1110"+ "1001" + "1111";
  
        String strOutput= "";
        String strNewDecript ="";
        String strDecrpt= strInput;
        
        try
        {
        while(strDecrpt.length() > strAssending.length()) // repeat the mask until it covers the encrypted string
        {
            strAssending+=strAssending;
        }
        
        int nLength = strDecrpt.length(); 
        int nJ=0;
        for(int nCount =0;nCount<nLength;nCount++)
        {
          if(strDecrpt.charAt(nCount) =='[' || strDecrpt.charAt(nCount)== ']' || strDecrpt.charAt(nCount)== '=')  // passed through without consuming the mask
            { 
                strNewDecript += strDecrpt.charAt(nCount); 
                nJ++;
            }
            else
            {
                // Uses the same marker-adjusted index as encryptString, so each bit meets the mask
                // bit it was encoded with.
                char cCharAscending = strAssending.charAt(nCount-nJ);   
                char cCharOrg = strDecrpt.charAt(nCount);
                if (cCharOrg ==cCharAscending)
                    strNewDecript +="0";
                else
                    strNewDecript+="1";
            }   
        }
        nLength = strNewDecript.length(); 
        
        for(int nCount =0;nCount<nLength;)
    {
             
        if(strNewDecript.charAt(nCount) =='[' || strNewDecript.charAt(nCount)== ']' || strNewDecript.charAt(nCount)== '=')  // passed through unchanged
        { 
            strOutput += strNewDecript.charAt(nCount); 
            nCount++;
        }
        else
        {
            // Reads the next eight bits as one code, most significant first; if fewer than eight
            // remain, charAt throws and the method returns an empty string.
            double dAscii=0;
            for (int nJcount =7 ; nJcount >-1;nJcount--)
            {
                if(strNewDecript.charAt(nCount) =='1' )
                    dAscii += Math.pow(2,nJcount);
                nCount++;
                
            }
            
            strOutput+=(char)dAscii;
        }
    }
        }
        catch(Exception e)
        {
      
        e.printStackTrace();
        return "";
    }
         
        
        return strOutput;
    }
}
