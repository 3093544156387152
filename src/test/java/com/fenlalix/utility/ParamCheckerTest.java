/*
 * Checks that ParamChecker.checkRoleInfo rewrites a GameRoleInfo in place. checked sets the seven
 * fields, runs the checker and returns the same object, and fields joins them with '|' in a fixed
 * order so each case is one string comparison. Null, empty and "null" in lower or upper case take
 * the defaults, and a null role must not throw.
 */
package com.fenlalix.utility;

import static org.junit.Assert.assertEquals;

import com.fenlalix.entity.GameRoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamCheckerTest {

    private static GameRoleInfo checked(String serverId, String serverName, String roleName, String roleId,
                                        String balance, String vip, String level) {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID(serverId);
        role.setServerName(serverName);
        role.setGameRoleName(roleName);
        role.setGameRoleID(roleId);
        role.setGameBalance(balance);
        role.setVipLevel(vip);
        role.setGameRoleLevel(level);
        ParamChecker.checkRoleInfo(role);
        return role;
    }

    private static String fields(GameRoleInfo role) {
        return String.join("|", role.getServerID(), role.getServerName(), role.getGameRoleName(), role.getGameRoleID(),
                role.getGameBalance(), role.getVipLevel(), role.getGameRoleLevel());
    }

    @Test
    public void missingValuesTakeTheDefaults() {
        // Defaults in field order are server ID 9999, undefine for both names, role ID 1, and 0
        // for balance, VIP and level.
        String defaults = "9999|undefine|undefine|1|0|0|0";
        assertEquals(defaults, fields(checked(null, null, null, null, null, null, null)));
        assertEquals(defaults, fields(checked("null", "NULL", "null", "null", "null", "null", "null")));
        assertEquals(defaults, fields(checked("", "", "", "", "", "", "")));
    }

    @Test
    public void nonPositiveOrNonNumericServerIdAndBalanceTakeTheDefaults() {
        // Server IDs "0" and "abc" become 9999 and balances "-3" and "x" become 0, while the other
        // fields stay as given.
        assertEquals("9999|s|r|2|0|1|5", fields(checked("0", "s", "r", "2", "-3", "1", "5")));
        assertEquals("9999|s|r|2|0|1|5", fields(checked("abc", "s", "r", "2", "x", "1", "5")));
    }

    @Test
    public void validValuesStayAndTheCheckedLevelIsReadBack() {
        assertEquals("7|S7|Hero|1001|30|2|42", fields(checked("7", "S7", "Hero", "1001", "30", "2", "42")));
    }

    @Test
    public void nullRoleInfoIsOnlyLogged() {
        ParamChecker.checkRoleInfo(null);
    }
}
