/*
 * Holds one stored pass and never changes after it is built. The id is the row key that
 * deletePayPortico takes, and the position stays in the text form the cursor returned.
 */
package melnevex.scutsremember.database;

/**
 * One stored gantry pass as read back from the database; every value but the id is text for the
 * list row.
 */
public class PorticoDatabaseBean {
	private long id;
	private String name;
	private String price;
	private String latitude;
	private String longitude;
	private String date;

	/**
	 * The argument order follows the column order of the query in getAllPayPorticos.
	 */
	public PorticoDatabaseBean(long id, String name, String price, String latitude,
			String longitude, String date) {
		this.id = id;
		this.name = name;
		this.price = price;
		this.latitude = latitude;
		this.longitude = longitude;
		this.date = date;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getDate() {
		return date;
	}
}
