/*
 * Checks the mapping rules of Mode and Type without a device: access-level bits to modes and their
 * flags, type codes to types, the rank order of the types and their channel counts.
 */
package v2.services.DeviceService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rules the device jobs rest on: access bits, device type codes and ranking. */
class ModeAndTypeTest {

	@Test
	void accessLevelBitsGiveTheMode() {
		// Bit0 is admin access and bit1 is password required, so 1 is admin alone, 2 is a password
		// without admin, and 3 is both.
		assertEquals(Mode.UNRECOGNIZED, Mode.of(0));
		assertEquals(Mode.ADMIN_NO_PASSWORD, Mode.of(1));
		assertEquals(Mode.USER, Mode.of(2));
		assertEquals(Mode.ADMIN_PASSWORD, Mode.of(3));
		assertEquals(Mode.ADMIN_PASSWORD, Mode.of(7)); // bit2, the command's answer, is no mode
		assertTrue(Mode.ADMIN_NO_PASSWORD.canWrite());
		assertFalse(Mode.USER.canWrite());
		assertTrue(Mode.USER.needPassword());
	}

	@Test
	void typeCodesAndRanking() {
		assertEquals(Type.T10, Type.of(1));
		assertEquals(Type.T20, Type.of(2));
		assertEquals(Type.T30, Type.of(4));
		assertEquals(Type.T11, Type.of(64));
		assertEquals(Type.ANY, Type.of(8));
		// Rank runs T10, T11, T20, T30 rather than by code, since T11's code 64 is the largest;
		// ANY ranks against nothing.
		assertTrue(Type.T10.lowerThan(Type.T11) && Type.T11.lowerThan(Type.T20) && Type.T20.lowerThan(Type.T30));
		assertTrue(Type.T30.greaterThan(Type.T11) && !Type.T11.greaterThan(Type.T11));
		assertFalse(Type.ANY.greaterThan(Type.T10) || Type.ANY.lowerThan(Type.T30));
		assertEquals(3, Type.T30.getChannels());
		assertEquals(1, Type.T11.getChannels());
	}
}
