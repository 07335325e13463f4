package ZI;

public class AI_2 {

	// XML 엘리먼트의 텍스트 (null은 빈 문자열).
	public static String Z(String text) {
		// null becomes "", so setAttribute never receives null.
		return V_2.getString(text);
	}
}
