/*
 * Forwards each user-account action to an IUser plugin taken from PluginFactory as type 1, with
 * DefaultUserPlugin as the fallback. Until initUserPlugin has run, each action is a silent no-op
 * and isMethodSupported returns false. submitExtraData also gives the data to ExtraDataReporter,
 * with the SDK context, before the plugin receives it. The singleton is created without
 * synchronization, so first use must come from a single thread.
 */
package manager;

import com.xxx.sdk.XXXSDK;
import com.xxx.sdk.base.PluginFactory;
import com.xxx.sdk.base.UserExtraData;
import com.xxx.sdk.inter.IUser;

import impl.DefaultUserPlugin;
import log.LogUtil;
import report.ExtraDataReporter;

public class UserManager {
    private static UserManager instance;
    private IUser userPlugin;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private UserManager() {}

    /**
     * 调用 初始化用户插件
     */
    public void initUserPlugin() {
        // A null factory result is replaced by the default plugin, so the later null checks only
        // matter before init.
        userPlugin = (IUser)PluginFactory.getInstance().initPlugin(1);

        if (userPlugin == null) {
            userPlugin = new DefaultUserPlugin();
        }
    }

    /**
     * 调用  登录
     */

    public void login() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.login();
    }

    /**
     * 退出
     */
    public void logout() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.logout();
    }

    public void exit() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.exit();
    }

    /**
     * 查询
     */
    public void queryAntiAddiction() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.queryAntiAddiction();
    }

    /**
     * 提交用户游戏角色信息<br>
     */
    public void submitExtraData(UserExtraData data) {
        // Runs before the plugin check, so null data throws even when no plugin is set.
        LogUtil.debugWithTag("", data.toString());

        if (userPlugin == null) {
            return;
        }

        // The reporter gets the data before the plugin does.
        ExtraDataReporter.getInstance().submit(XXXSDK.getInstance().getContext(), data);
        userPlugin.submitExtraData(data);
    }

    /**
     * 实名
     */
    public void realNameRegister() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.realNameRegister();
    }

    /**
     * 帐号中心
     */
    public void showAccountCenter() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.showAccountCenter();
    }

    /**
     * 支持的方法
     *
     * @return true if supported.
     */
    public boolean isMethodSupported(String methodName) {
        if (userPlugin == null) {
            return false;
        }

        return userPlugin.isSupportMethod(methodName);
    }
}
