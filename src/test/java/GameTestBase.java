/*
 * Builds the game's Application with its prompt, information and error dialogs overridden, shows
 * its frame and drives it only on the event thread. A test queues dialog answers with answer, then
 * presses buttons or picks combo entries found in whichever content-pane panel is visible. State
 * is read back from Application's private fields by reflection. Each test gets a fresh application
 * from startGame, and closeGame stops the splash timer and disposes every frame.
 */
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Random;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the game as main does, with dialogs answered from a script, and drives it on the event
 * thread through the buttons and combo boxes of the screen that is showing.
 */
public abstract class GameTestBase {

    /** Dialog answers come from the script; every dialog title is recorded. */
    static class ScriptedApplication extends Application {
        /**
         * answer appends to the tail and userPrompt pops from the head, so answers are used in the
         * order given; a prompt with none left makes pop throw NoSuchElementException and fails
         * the step.
         */
        final Deque<Integer> answers = new ArrayDeque<>();
        final List<String> titles = new ArrayList<>();

        @Override
        public int userPrompt(String body, String title, Object[] options) {
            titles.add(title);
            // The popped value is returned as the chosen option; the tests queue -1 to act as a
            // closed dialog.
            return answers.pop();
        }

        @Override
        public void userInformation(String body, String title) {
            titles.add(title);
        }

        @Override
        public void userError(String body, String title) {
            titles.add(title);
        }
    }

    /** Every roll gives its lowest value. */
    static final Random LOW = new Random() {
        @Override
        public int nextInt(int bound) {
            return 0;
        }
    };

    ScriptedApplication app;

    @Before
    public void startGame() {
        onEdt(() -> {
            // The application is built inside the event-thread step because it creates the Swing
            // frame and components.
            app = new ScriptedApplication();
            JFrame frame = get("frame");
            frame.setVisible(true);
            frame.setLocation(500, 300);
        });
    }

    @After
    public void closeGame() {
        // The splash timer is stopped because disposing frames does not stop a Swing Timer;
        // disposing every frame also closes the one Application.main opens in JobsTest.
        onEdt(() -> {
            ((Timer) get("rotateSplashBackground")).stop();
            Arrays.stream(Frame.getFrames()).forEach(Frame::dispose);
        });
    }

    interface Step {
        void run() throws Exception;
    }

    /** Runs the step on the event thread, then lets the events it posted run too. */
    static void onEdt(Step step) {
        try {
            EventQueue.invokeAndWait(() -> {
                try {
                    step.run();
                } catch (Exception e) {
                    // Checked exceptions are wrapped because a Runnable cannot throw them;
                    // invokeAndWait then rethrows as InvocationTargetException, which is wrapped
                    // again below.
                    throw new RuntimeException(e);
                }
            });
            // The event queue runs tasks in order, so this empty task returns only after events
            // the step posted with invokeLater have been handled.
            EventQueue.invokeAndWait(() -> { });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads a field declared on Application itself, not on a superclass, and casts it unchecked to
     * the type the caller expects; a wrong type fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    <T> T get(String field) {
        try {
            Field f = Application.class.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(app);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Replaces the private generator that GameCharacter hands out through getRn.
     */
    static void setRn(GameCharacter character, Random rn) throws ReflectiveOperationException {
        Field f = GameCharacter.class.getDeclaredField("rn");
        f.setAccessible(true);
        f.set(character, rn);
    }

    int gold() {
        return this.<Integer>get("currency");
    }

    Hero[] heroes() {
        return get("hero");
    }

    Predator[] predators() {
        return get("predator");
    }

    Hero activeHero() {
        return get("activeHero");
    }

    Predator activePredator() {
        return get("activePredator");
    }

    boolean shows(String panel) {
        return this.<JPanel>get(panel).isVisible();
    }

    String text(String label) {
        return this.<JLabel>get(label).getText();
    }

    /**
     * Returns the first visible child of the content pane, so each screen must be a JPanel added
     * there directly, with only one visible at a time.
     */
    JPanel screen() {
        JFrame frame = get("frame");
        for (Component c : frame.getContentPane().getComponents()) {
            if (c.isVisible()) {
                return (JPanel) c;
            }
        }
        throw new AssertionError("no screen is showing");
    }

    /**
     * Depth-first in component order, returning the first match; with text given, a match is cast
     * to AbstractButton, so text only works with button types, and null skips the text check.
     */
    static <T extends Component> T find(Container in, Class<T> type, String text) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T inner = find((Container) c, type, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    AbstractButton button(String text) {
        // Searches only the visible screen, so buttons with the same text on hidden panels are
        // never picked.
        AbstractButton b = find(screen(), AbstractButton.class, text);
        assertNotNull("no button " + text, b);
        return b;
    }

    void click(String text) {
        onEdt(() -> button(text).doClick());
    }

    void choose(int index) {
        // Picks the first combo box on the visible screen; setSelectedIndex notifies its listeners
        // as a user choice would.
        onEdt(() -> find(screen(), JComboBox.class, null).setSelectedIndex(index));
    }

    void answer(Integer... answers) {
        // Answers queued before a click are used by the dialogs that click opens, in order.
        app.answers.addAll(Arrays.asList(answers));
    }

    /**
     * Picks The Monopoly Man, declines both shops (so he gets the free Stick and Band-Aids and
     * keeps all 200 gold) and opens the battle with every roll at its lowest, so that neither side
     * dies in one round.
     */
    void toBattle() throws ReflectiveOperationException {
        click("Start Journey");
        choose(1);
        click("Continue");
        answer(1);
        // The first decline only hands out the free Stick and stays in the shop; this second
        // Continue needs no answer and moves on.
        click("Continue");
        click("Continue");
        answer(1);
        // Same two steps in the protection shop, giving the Band-Aids and then opening the battle.
        click("Continue");
        click("Continue");
        // Every hero and predator is fixed, not only the active pair, so a later draw of another
        // predator also rolls low.
        for (Hero h : heroes()) {
            setRn(h, LOW);
        }
        for (Predator p : predators()) {
            setRn(p, LOW);
        }
    }
}
