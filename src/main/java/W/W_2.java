/*
 * Pairs a column name with its sort order text, such as "ASC".
 */
package W;

// 컬럼과 그 정렬 방향.
public class W_2 {

	private String name;

	private String order;

	public W_2(String name, String order) {
		this.name = name;
		this.order = order;
	}

	public String I() {
		return name;
	}

	public String Z() {
		return order;
	}
}
