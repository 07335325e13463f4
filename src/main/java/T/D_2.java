package T;

// 실행 중의 오류/정보 메시지를 남긴다.
public class D_2 {

	/**
	 * Nothing is thrown; each message goes to stderr with its prefix.
	 */
	public static void Z(String message) {
		System.err.println("ERROR " + message);
	}

	public static void I(String message) {
		System.err.println("INFO " + message);
	}
}
