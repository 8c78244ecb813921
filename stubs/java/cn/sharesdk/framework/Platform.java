/* Stand-in for a ShareSDK platform: holds an account only when a test's own call sets one. */
package cn.sharesdk.framework;

public class Platform {
    private final String name;
    private boolean valid;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isValid() {
        return valid;
    }

    public void removeAccount() {
        valid = false;
    }
}
