package app.cars;

// A class to represent a car record
public final class CarRecord
{
	/**
	 * All fields are strings, year included, so they join into map keys as read.
	 */
	public String year;
	public String make;
	public String model;
	public String trim;
}
