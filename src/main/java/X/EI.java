package X;

/**
 * Static, so every export in the JVM shares it.
 */
public class EI {

	// 엑셀 내보내기에서 라인 아이템도 컬럼 경계로 취급할지 여부.
	public static boolean excelExportLineItem = false;
}
