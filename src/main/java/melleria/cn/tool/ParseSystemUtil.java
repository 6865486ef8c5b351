/*
 * Converts between strings of binary digits, hex digits and characters. The binary-to-hex and
 * hex-to-binary methods undo each other, using four binary digits per hex digit.
 */
package melleria.cn.tool;

public class ParseSystemUtil {
	
	
	/**
	 * Weights each group of four digits 8, 4, 2, 1 into one hex digit; for example, "00011010"
	 * gives 1 and then 10, so the result is "1a".
	 */
	public static String parse2StringToHex(String data){
		// 长度必须是8的倍数，没内容或长度不符就返回null
		if (data == null || data.equals("") || data.length() % 8 != 0) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		
		for (int i = 0; i < data.length(); i=i+4) {
			
			int value=0 ,j, pos;
			for (j = 0; j < 4; j++) {
				pos = i + j;
				String s1 = data.substring(pos, pos+1);
				 value += (Integer.parseInt(s1) << (4 -j - 1));
			}
			String hex = Integer.toHexString(value);
			
			sb.append(hex);
		}
		return sb.toString();
	}
	
	public static String parseHexTo2String(String hexStr) {
		
		// A null or odd-length input returns null.
		if (hexStr == null || hexStr.length() % 2 != 0) {
			return null;
		}
		String result = "";
		int value,i;
		for (i = 0; i < hexStr.length(); i++) {
			value = Integer.parseInt(hexStr.substring(i, i+1), 16);
			
			// Prefixing "0000" and keeping only the last four characters pads each digit to four
			// bits, so "1a" gives "00011010".
			String fillZero = "0000" + Integer.toBinaryString(value);
			result += fillZero.substring(fillZero.length()-4);
		}
		return result;
	}
	
	//将字符串转化为16进制
    public static String convertAscciiToHex(String ascciiStr) { 
       char[] chars = ascciiStr.toCharArray();   
       StringBuffer hex = new StringBuffer();   
       for (int i=0; i < chars.length; i++) {   
           // Appends each character code in hex without padding.
           hex.append(Integer.toHexString((int)chars[i]));   
       }   
       return hex.toString();   
    }
    //将16进制字符串转化为字符
    public static String convertHexToAsccii(String hexStr) { 
       StringBuilder sb =  new StringBuilder();   
        // Reads two hex digits per character and skips a trailing unpaired digit, so "414" gives
        // "A".
        for(int i = 0; i < hexStr.length()-1; i += 2 ){   
            sb.append((char)(Integer.parseInt(hexStr.substring(i, i +2), 16)));   
        }   
        return sb.toString();   
    } 
    
}
