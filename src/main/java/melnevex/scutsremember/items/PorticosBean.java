/*
 * Holds one gantry and is only ever read through its getters after it is built. The database
 * helper copies all four values into a stored pass when it records one.
 */
package melnevex.scutsremember.items;

/**
 * One toll gantry: its section name, its price as display text (such as "0,90€") and its position
 * in decimal degrees.
 */
public class PorticosBean {
	private String name;
	private String price;
	private double latitude;
	private double longitude;

	public PorticosBean(String name, String price, double latitude, double longitude) {
		this.name = name;
		this.price = price;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
