/*
 * An immutable record that adds a status, a timestamp, a label and a detail to the id and name
 * passed to BaseRecord.
 */
package app.payment;

public final class StatusRecord extends BaseRecord {

	public final int status;

	public final long timestamp;

	public final String label;

	public final String detail;

	public StatusRecord(int id, String name, int status, long timestamp, String label, String detail) {
		super(id, name);
		this.status = status;
		this.timestamp = timestamp;
		this.label = label;
		this.detail = detail;
	}
}
