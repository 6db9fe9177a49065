/*
 * Pairs a display name with a background icon that is loaded once, when the object is built.
 */
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Environment {

    private String environmentName;
    private Icon background;

    public Environment(String bgpath, String environmentName) {
        // Without a leading slash, the path resolves relative to this class's package.
        background = new ImageIcon(getClass().getResource(bgpath));
        this.environmentName = environmentName;
    }

    public String getEnvironmentName() {
        return environmentName;
    }

    public Icon getBackground() {
        return background;
    }
}
