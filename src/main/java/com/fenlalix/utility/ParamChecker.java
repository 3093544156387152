/*
 * Normalizes order and game-role data in place before use. A role field that is null, empty or the
 * text "null" in any letter case is replaced by a fixed default. An order gets a mapped goods ID,
 * a fallback description and a per-unit price of at least 1.00. checkRoleInfo is the public entry
 * point: it runs one check per field and writes each result back through that field's setter. A
 * goods ID is mapped by Base64-encoding the trimmed ID, looking that text up as an AppConfig key
 * and Base64-decoding the value found. Every method is static and the class holds no mutable
 * state.
 */
package com.fenlalix.utility;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.fenlalix.entity.GameRoleInfo;
import com.fenlalix.entity.OrderInfo;

import java.math.BigDecimal;

public final class ParamChecker {

	private static final String TAG = "BaseLib.PUs";
	/**
	 * Lower bound for a unit price, and the price used when the total or the count is not
	 * positive.
	 */
	private static final double MIN_PRICE = 1.00d;
	/**
	 * Used when the server ID is missing or does not parse as a positive int.
	 */
	private static final String DEFAULT_SERVER_ID = "9999";
	private static final String DEFAULT_SERVER_NAME = "undefine";
	private static final String DEFAULT_ROLE_NAME = "undefine";
	private static final String DEFAULT_ROLE_ID = "1";
	private static final String DEFAULT_BALANCE = "0";
	private static final String DEFAULT_VIP_LEVEL = "0";
	private static final String DEFAULT_ROLE_LEVEL = "0";

	/**
	 * Rewrites the order's goods ID, description and price in place, repeating inline the steps of
	 * mapGoodsId, buildGoodsDesc and calculatePrice; a null order is only logged.
	 */
	private static void checkOrderInfo(OrderInfo orderInfo) {
		if (orderInfo != null) {

			// goodsid
			String goods_id = orderInfo.getGoodsID().trim();
			// NO_WRAP leaves out line terminators, so the key is the bare Base64 text of the
			// trimmed ID's bytes in the platform default charset.
			String goodsKey = Base64.encodeToString(goods_id.getBytes(), Base64.NO_WRAP);
			String mapGoodsIdBase64 = AppConfig.getInstance().getConfigValue(goodsKey);
			// An empty config value decodes to an empty string, which the next check treats as no
			// mapping.
			String mapGoodsId = new String(Base64.decode(mapGoodsIdBase64, Base64.NO_WRAP));
			// An empty or "0" mapping keeps the trimmed original ID, so the order is never left
			// without one.
			if (TextUtils.isEmpty(mapGoodsId) || "0".equalsIgnoreCase(mapGoodsId)) {
				mapGoodsId = goods_id;
			}
			orderInfo.setGoodsID(mapGoodsId);

			// goodsdesc
			String goodsDesc = orderInfo.getGoodsDesc();
			// The quantity is prefixed only when it is not 1: count 3 with name "Gem" gives
			// "3Gem", and count 1 gives "Gem".
			String goodsName = new StringBuilder().append((orderInfo.getCount() == 1) ? "" : orderInfo.getCount()).append(orderInfo.getGoodsName())
					.toString();
			// A description of spaces only is kept, because TextUtils.isEmpty treats it as
			// non-empty; only null, "" or the text "null" is replaced.
			goodsDesc = goodsDesc == null || goodsDesc.equalsIgnoreCase("null") || TextUtils.isEmpty(goodsDesc) ? goodsName : goodsDesc;
			orderInfo.setGoodsDesc(goodsDesc);

			// price
			double total = orderInfo.getAmount();
			int count = orderInfo.getCount();
			double unitPrice = MIN_PRICE;
			// Guards the division: a zero or negative total or count leaves the price at
			// MIN_PRICE.
			if (!(total <= 0) && count > 0) {
				// Total 10.0 with count 3 gives 3.333..., rounded half-up to 3.33; total 1.0 with
				// count 3 gives 0.33, which is then raised to 1.00.
				BigDecimal roundPrice = new BigDecimal(total / count).setScale(2, BigDecimal.ROUND_HALF_UP);
				unitPrice = roundPrice.doubleValue();
				if (unitPrice < MIN_PRICE) {
					unitPrice = MIN_PRICE;
				}
			}

			orderInfo.setPrice(unitPrice);

		} else {
			Log.e(TAG, "=>checkOrderInfo, roleInfo null error");
		}
	}

	/**
	 * Each field is checked on its own, so one bad field does not reset the others; a null
	 * argument is logged and nothing changes.
	 */
	public static void checkRoleInfo(GameRoleInfo roleInfo) {
		if (roleInfo != null) {
			// serverID
			roleInfo.setServerID(checkServerId(roleInfo.getServerID()));

			// serverName
			roleInfo.setServerName(checkServerName(roleInfo.getServerName()));

			// gameRoleName
			roleInfo.setGameRoleName(checkRoleName(roleInfo.getGameRoleName()));

			// gameRoleID
			roleInfo.setGameRoleID(checkRoleId(roleInfo.getGameRoleID()));

			// gameBalance
			roleInfo.setGameBalance(checkRoleBalance(roleInfo.getGameBalance()));

			// roleVip
			roleInfo.setVipLevel(checkVipLevel(roleInfo.getVipLevel()));

			// roleLevel
			roleInfo.setGameRoleLevel(checkRoleLevel(roleInfo.getGameRoleLevel()));

		} else {
			Log.e(TAG, "=>checkRoleInfo, roleInfo null error");
		}
	}

	/**
	 * 根据传入的编码的ID，并映射编码为可识别的编码
	 */
	private static String mapGoodsId(String goodsIdCP) {
		// A null argument throws here; trimming first means surrounding spaces do not change the
		// lookup key.
		String trimmedId = goodsIdCP.trim();
		// "0" is the no-mapping sentinel and is compared ignoring letter case.
		String goodsId = "0";
		String goodsKey = Base64.encodeToString(trimmedId.getBytes(), Base64.NO_WRAP);
		String mapGoodsIdBase64 = AppConfig.getInstance().getConfigValue(goodsKey);

		String mapGoodsId = new String(Base64.decode(mapGoodsIdBase64, Base64.NO_WRAP));
		if (TextUtils.isEmpty(mapGoodsId) || goodsId.equalsIgnoreCase(mapGoodsId)) {
			mapGoodsId = trimmedId;
		}

		return mapGoodsId;
	}

	/**
	 * build Goods desc content
	 */
	private static String buildGoodsDesc(OrderInfo orderInfo) {
		String goodsDesc = orderInfo.getGoodsDesc();
		String goodsName = new StringBuilder().append((orderInfo.getCount() == 1) ? "" : orderInfo.getCount()).append(orderInfo.getGoodsName())
				.toString();
		// Same fallback as the inline step: count 2 with name "Coin" and a description of "NULL"
		// returns "2Coin".
		goodsDesc = goodsDesc == null || goodsDesc.equalsIgnoreCase("null") || TextUtils.isEmpty(goodsDesc) ? goodsName : goodsDesc;
		return goodsDesc;
	}

	/**
	 * calculate goods unit price in short value
	 */
	private static double calculatePrice(double total, int count) {
		double unitPrice = MIN_PRICE;
		// Same rule as the inline price step: total 0.5 with count 1 gives 0.50, which is raised
		// to 1.00.
		if (!(total <= 0) && count > 0) {
			BigDecimal roundPrice = new BigDecimal(total / count).setScale(2, BigDecimal.ROUND_HALF_UP);
			unitPrice = roundPrice.doubleValue();
			if (unitPrice < MIN_PRICE) {
				unitPrice = MIN_PRICE;
			}
		}
		return unitPrice;
	}

	/**
	 * check server id if exist or valid
	 */
	private static String checkServerId(String serverId) {
		// Stays 0 when parsing fails, so a non-numeric ID such as "s1" fails the positive test and
		// becomes DEFAULT_SERVER_ID.
		int vServerID = 0;
		try {
			vServerID = Integer.parseInt(serverId);
		} catch (Exception e) {
		}
		// A passing ID keeps its text: "007" parses to 7 and is returned as "007", while "-3" and
		// "0" take the default.
		serverId = serverId == null || serverId.equalsIgnoreCase("null") || TextUtils.isEmpty(serverId) || vServerID <= 0 ? DEFAULT_SERVER_ID : serverId;
		return serverId;
	}

	/**
	 * check server name if exist or valid
	 */
	private static String checkServerName(String serverName) {
		serverName = serverName == null || serverName.equalsIgnoreCase("null") || TextUtils.isEmpty(serverName) ? DEFAULT_SERVER_NAME : serverName;
		return serverName;
	}

	/**
	 * check role name if exist or valid
	 */
	private static String checkRoleName(String roleName) {
		roleName = roleName == null || roleName.equalsIgnoreCase("null") || TextUtils.isEmpty(roleName) ? DEFAULT_ROLE_NAME : roleName;
		return roleName;
	}

	/**
	 * check role id if exist or valid
	 */
	private static String checkRoleId(String roleId) {
		// Checked for presence only, so a non-numeric ID such as "abc" is returned as given.
		roleId = roleId == null || roleId.equalsIgnoreCase("null") || TextUtils.isEmpty(roleId) ? DEFAULT_ROLE_ID : roleId;
		return roleId;
	}

	/**
	 * check role balance if exist or valid
	 */
	private static String checkRoleBalance(String roleBalance) {
		// Stays 0 on a parse failure, so any non-numeric balance becomes DEFAULT_BALANCE.
		double vRoleBalance = 0;
		try {
			vRoleBalance = Double.parseDouble(roleBalance);
		} catch (Exception e) {
		}
		// Zero or negative amounts also take the default; a positive one keeps its text, so
		// "12.50" stays "12.50".
		roleBalance = roleBalance == null || roleBalance.equalsIgnoreCase("null") || TextUtils.isEmpty(roleBalance)|| vRoleBalance <=0 ? DEFAULT_BALANCE : roleBalance;
		return roleBalance;
	}

	/**
	 * check vip level if exist or valid
	 */
	private static String checkVipLevel(String vipLevel) {
		// Not parsed, so any non-empty text other than "null" passes unchanged.
		vipLevel = vipLevel == null || vipLevel.equalsIgnoreCase("null") || TextUtils.isEmpty(vipLevel) ? DEFAULT_VIP_LEVEL : vipLevel;
		return vipLevel;
	}

	/**
	 * check role level if exist or valid
	 */
	private static String checkRoleLevel(String roleLevel) {
		roleLevel = roleLevel == null || roleLevel.equalsIgnoreCase("null") || TextUtils.isEmpty(roleLevel) ? DEFAULT_ROLE_LEVEL : roleLevel;
		return roleLevel;
	}

	/**
	 * assemble the key from numbers and fragments of fixed strings
	 */
	public static String buildKey() {
		// Concatenates, in a fixed order, decimal strings of small integer products and single
		// characters cut from literals with substring(i, i + 1), so every call returns the same
		// string.
		String key = new StringBuilder().append(String.valueOf(Integer.parseInt("10") - Integer.parseInt("1"))).append(("undefine").substring(2, 3))
				.append(String.valueOf(Integer.parseInt("1") * 3)).append(String.valueOf(Integer.parseInt("1") * 2)).append(("undefine").substring(7, 8))
				.append(String.valueOf(Integer.parseInt("1") * 18)).append(("undefine").substring(7, 8)).append(("BaseLib").substring(1, 2))
				.append(String.valueOf(Integer.parseInt("1") * 78)).append(("device_id").substring(4, 5)).append(("undefine").substring(4, 5))
				.append(String.valueOf(Integer.parseInt("1") * 2)).append(("undefine").substring(7, 8)).append(String.valueOf(Integer.parseInt("1") * 5))
				.toString();
		return key;
	}

	private static String getProductCode(String productCode) {
		// The configured code wins only if it is non-empty and the channel type is non-zero;
		// otherwise the caller's value comes back unchanged.
		if (!TextUtils.isEmpty(AppConfig.getInstance().getProductCode()) && AppConfig.getInstance().getChannelType() != 0) {
			return AppConfig.getInstance().getProductCode();
		}
		return productCode;
	}

	private static String getProductKey(String productKey) {
		// Same precedence rule as getProductCode, applied to the product key.
		if (!TextUtils.isEmpty(AppConfig.getInstance().getProductKey()) && AppConfig.getInstance().getChannelType() != 0) {
			return AppConfig.getInstance().getProductKey();
		}
		return productKey;
	}
}
