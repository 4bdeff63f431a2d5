/*
 * Tests of role reports, purchases and the server list on channel 9, checked through what the
 * stubs print and what JniHelper returns.
 */
package com.veldania.mrzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.jni.JniHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportPurchaseAndServerListTest {

	@Before
	public void startOnTheUcChannel() throws Exception {
		System.setProperty("quicksdk.channel", "9");
		Launch.startApp();
	}

	/**
	 * Reports a fixed role: name hero, id 1001, level 12, server 3 named S3. Only the event type
	 * varies between calls.
	 */
	private static String report(String type) {
		return Launch.printedBy(() -> JniHelper.SetUserData("hero", "1001", 12, 1, 500, 3, "S3", "none", "1700000000123", type));
	}

	@Test
	public void roleReportsAfterLoginGoAsOp0Then1Then2() {
		Launch.printedBy(() -> JniHelper.loginWithType(1));

		// op counts the reports made after login: createRole gives 0, and the next two levelUp
		// reports give 1 and 2.
		String role = "serverid=3, servername=S3, role_id=1001, role_name=hero, game_level=12, op=";
		assertTrue(report("createRole").contains(role + 0));
		assertTrue(report("levelUp").contains(role + 1));
		assertTrue(report("levelUp").contains(role + 2));
	}

	@Test
	public void purchaseSendsTheTiersOrderAndIsAnsweredUnpaid() {
		Launch.printedBy(() -> JniHelper.loginWithType(1));
		report("levelUp");

		String printed = Launch.printedBy(() -> JniHelper.InAppPurchase(3, 1, "pack"));

		// Goods 3 becomes 408 钻石 for 68.0. extrasParams 1001:3:3:pack:uc carries the role id, the
		// two 3s, the tag pack and the channel uc.
		assertTrue(printed.contains("goodsID=3, goodsName=钻石, count=408, amount=68.0, extrasParams=1001:3:3:pack:uc"));
		// The Payment stub answers every order as unpaid, which the game prints as this pay-fail
		// line.
		assertTrue(printed.contains("####pay fail msg=unpaid"));
	}

	@Test
	public void serverListComesFromTheOnlineConfig() {
		assertEquals(2, JniHelper.getServerNum());
		assertEquals("S2", JniHelper.getServerName(1));
		assertEquals("127.0.0.1:7001", JniHelper.getServerAddress(0));
		// Index 9 is past the two servers and gives status 0 rather than an error.
		assertEquals(1, JniHelper.getServerStatus(0));
		assertEquals(0, JniHelper.getServerStatus(9));
		// servername0 holds S1, so reading it as an int gives 0.
		assertEquals(0, JniHelper.GetUmengIntValue("servername0"));
		assertEquals("S1", JniHelper.GetUmengStringValue("servername0"));
	}
}
