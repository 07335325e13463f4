package ZI;

public class V_2 {

	// JDBC 값을 문자열로 (null은 빈 문자열).
	public static String getString(String value) {
		// null maps to "", and any other value is returned unchanged.
		return value == null ? "" : value;
	}
}
