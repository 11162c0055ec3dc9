/*
 * Enumerates device types, each with two numeric codes: a declared value (ANY 0, T10 1, T20 2, T30
 * 4, T11 64) looked up by of, and the ordinal looked up by from and returned by byteValue. Both
 * lookups fall back to ANY. The comparisons rank T10 < T11 < T20 < T30 and leave ANY unranked.
 */
package v2.services.DeviceService;

public enum Type {
	ANY(0), T10(1), T20(2), T30(4), T11(64);

	private final Integer value;
	private static final Type[] values = values();

	private Type(Integer t) {
		value = t;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Matches the declared value, not the ordinal, so of(4) gives T30 while from(4) gives T11; an
	 * unmatched code gives ANY.
	 */
	public static Type of(Integer t) {
		for (Type type : values) {
			if (type.getValue() == t) {
				return type;
			}
		}
		return ANY;
	}

	public static Type from(Integer t) {
		for (Type type : values) {
			if (type.ordinal() == t) {
				return type;
			}
		}
		return ANY;
	}

	@Override
	public String toString() {
		// ANY prints as an empty string.
		return name().equals("ANY") ? "" : name();
	}

	// Ranking used for comparisons: T10 < T11 < T20 < T30; ANY is not comparable
	public boolean lowerThan(Type t) {
		switch (this) {
		case T20:
			if (t.equals(T30))
				return true;
			return false;
		case T10:
			if (t.equals(T11) || t.equals(T20) || t.equals(T30))
				return true;
			return false;
		case T11:
			if (t.equals(T20) || t.equals(T30))
				return true;
			return false;
		default:
			return false;
		}
	}

	public boolean greaterThan(Type t) {
		switch (this) {
		case T20:
			if (t.equals(T10) || t.equals(T11))
				return true;
			return false;
		case T30:
			if (t.equals(T10) || t.equals(T11) || t.equals(T20))
				return true;
			return false;
		case T11:
			if (t.equals(T10))
				return true;
			return false;
		default:
			return false;
		}
	}

	public boolean is(Type t) {
		return equals(t);
	}

	public int getChannels() {
		switch (this) {
		case T20:
			return 2;
		case T30:
			return 3;
		case T10:
		case T11:
			return 1;
		default:
			return 0;
		}
	}

	byte byteValue() {
		return (byte) ordinal();
	}

	/**
	 * Only T11 reports one relay; every other type, ANY included, reports two.
	 */
	public int getRelays() {
		switch (this) {
		case T11:
			return 1;
		default:
			return 2;
		}
	}
}
