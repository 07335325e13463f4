package W;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

// 실행 컨텍스트: 중단 요청, 출력 종류, 페이지 밴드와 JDBC 연결.
public class P_2 {

	public boolean P = false; // stop asked

	public int u = 0; // output kind

	public Connection c;

	/**
	 * Each context has its own page band component.
	 */
	private X.D_2 pageBand = new X.D_2(); // row 0: page title, row 1: page header

	public P_2(String url) throws SQLException {
		// The connection opens here, and an SQLException reaches the caller.
		c = DriverManager.getConnection(url);
	}

	public X.D_2 L() {
		return pageBand;
	}
}
