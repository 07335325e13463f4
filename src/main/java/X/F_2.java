/*
 * Runs a query with its parameters bound in order and reads every row as strings. It then sorts
 * the rows by sort options, each {1-based column, order}, comparing numerically when both values
 * parse as numbers.
 */
package X;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Vector;

// SQL 실행: 파라미터를 ? 에 순서대로 바인딩하고, 정렬 옵션({1-based 컬럼, ASC|DESC})으로 정렬한다.
public class F_2 {

	public String[][] I(Vector params, W.P_2 context, String sql,
			Vector sortOptions) throws Exception {
		Vector rows = new Vector();
		try (PreparedStatement statement = context.c.prepareStatement(sql)) {
			// A null params vector binds nothing; JDBC parameter indexes start at 1, hence k + 1.
			for (int k = 0; params != null && k < params.size(); k++)
				statement.setObject(k + 1, params.elementAt(k));
			ResultSet result = statement.executeQuery();
			int count = result.getMetaData().getColumnCount();
			while (result.next()) {
				String[] row = new String[count];
				for (int k = 0; k < count; k++)
					row[k] = result.getString(k + 1);
				rows.addElement(row);
			}
		}
		String[][] res = (String[][]) rows.toArray(new String[rows.size()][]);
		// Options are tried in order as tie-breakers; object sorting is stable, so fully equal
		// rows keep the query's order.
		Arrays.sort(res, (a, b) -> {
			for (int k = 0; k < sortOptions.size(); k++) {
				String[] option = (String[]) sortOptions.elementAt(k);
				// Option "2" means array index 1; any order other than "DESC" sorts ascending.
				int column = Integer.parseInt(option[0]) - 1;
				int order = compare(a[column], b[column]);
				if (order != 0)
					return option[1].equals("DESC") ? -order : order;
			}
			return 0;
		});
		return res;
	}

	// 숫자는 숫자로, 그 외는 문자열로 비교한다 (null이 먼저).
	private static int compare(String a, String b) {
		// Null sorts before any value: compare(null, "5") is -1.
		if (a == null || b == null)
			return a == null ? (b == null ? 0 : -1) : 1;
		try {
			// Numbers compare by value, so "9" comes before "10"; if either value is not numeric,
			// e.g. "9" and "abc", plain string order is used.
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}
}
