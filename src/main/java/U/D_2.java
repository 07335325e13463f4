package U;

/**
 * The flag is static and mutable, so it is shared by everything in the JVM.
 */
public class D_2 {

	// 페이지 타이틀이 출력되었는지 여부 (출력되었다면 그 높이만큼 영역이 줄어든다).
	public static boolean I = false;
}
