/*
 * Plays each stage of the game through the harness: the start-up splash with its rotating
 * backgrounds, credits, choosing a character, both shops, battle, running away, surviving,
 * winning, dying and going back to the main menu. Each test clicks and chooses as a player would
 * and queues the dialog answers its clicks need. It then checks the application's private state
 * and the labels, bars and icons the screens show. Expected amounts follow from the 200 gold a new
 * game starts with and, in battle, from the low rolls toBattle sets.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

import org.junit.Test;

/** One test for each job of the game, played as a player would. */
public class JobsTest extends GameTestBase {

    private Icon icon(String label) {
        return this.<JLabel>get(label).getIcon();
    }

    private int bar(String bar) {
        return this.<JProgressBar>get(bar).getValue();
    }

    @Test
    public void startOpensTheSplashScreenAndRotatesTheBackgrounds() throws Exception {
        // main opens a frame of its own, separate from the harness's one; the loop below finds it
        // as the visible frame that is not the harness frame.
        Application.main(new String[0]);
        // The empty step waits for anything main posted to the event thread, so its frame is
        // showing before the search.
        onEdt(() -> { });
        JFrame started = null;
        for (Frame f : Frame.getFrames()) {
            if (f.isVisible() && f != get("frame")) {
                started = (JFrame) f;
            }
        }
        assertNotNull(started);
        assertEquals(575, started.getWidth());
        assertEquals(425, started.getHeight());
        Container splash = (Container) started.getContentPane().getComponent(0);
        assertTrue(splash.isVisible());
        assertNotNull(find(splash, JButton.class, "Start Journey"));
        assertNotNull(find(splash, JButton.class, "Credits"));

        // The timer checked from here on is the harness application's own, not the one main
        // started.
        Timer timer = get("rotateSplashBackground");
        assertTrue(timer.isRunning());
        assertEquals(2000, timer.getDelay());
        Field rn = Application.class.getDeclaredField("rn");
        rn.setAccessible(true);
        // Seeding the application's generator with 7 makes the sequence of backgrounds the same on
        // every run.
        rn.set(app, new Random(7));
        Environment[] environments = get("environment");
        Set<Icon> seen = new HashSet<>();
        for (int i = 0; i < 30; i++) {
            // Fires the first listener directly, 30 times, instead of waiting 2000 ms per tick; a
            // null event is passed.
            onEdt(() -> timer.getActionListeners()[0].actionPerformed(null));
            Icon shown = icon("splashBackground");
            // Each tick must put the very same Icon object on all five background labels, so one
            // rotation updates every screen at once.
            for (String label : new String[] { "creditsBackground", "selectCharacterBackground",
                    "selectAttackItemBackground", "selectDefenseItemBackground" }) {
                assertSame(shown, icon(label));
            }
            seen.add(shown);
        }
        Set<Icon> all = new HashSet<>();
        for (Environment e : environments) {
            all.add(e.getBackground());
        }
        // Equal sets mean the 30 ticks showed every environment's background and nothing else.
        assertEquals(all, seen);
    }

    @Test
    public void creditsOpenAtTheTopAndLeadBack() {
        click("Credits");
        assertTrue(shows("credits"));
        JScrollPane pane = find(screen(), JScrollPane.class, null);
        JTextArea credits = (JTextArea) pane.getViewport().getView();
        assertTrue(credits.getText().startsWith("Programming"));
        // Caret and viewport both at 0 means the text opens scrolled to the top, not at its end.
        assertEquals(0, credits.getCaretPosition());
        assertEquals(0, pane.getViewport().getViewPosition().y);
        click("Main Menu");
        assertTrue(shows("splashScreen"));
    }

    @Test
    public void choosingACharacterShowsItAndMakesItActive() {
        click("Start Journey");
        assertTrue(shows("selectCharacter"));
        // Index 2 is read back as heroes()[2], so the combo box order matches the hero array.
        choose(2);
        Hero dorothy = heroes()[2];
        assertSame(dorothy.getImage(), icon("selectCharacterIcon"));
        assertEquals(30, bar("progressBarStrengthSelectCharacter"));
        assertEquals(80, bar("progressBarDefenseSelectCharacter"));
        assertEquals(dorothy.getDescription(), this.<JTextArea>get("textAreaDescriptionSelectCharacter").getText());
        click("Continue");
        assertSame(dorothy, activeHero());
        assertTrue(shows("purchaseAttack"));
        // Continue sets the chosen hero's image on the labels of every later screen at once, so
        // each must hold the same Icon object.
        for (String label : new String[] { "selectedCharacterSelectAttackItem", "lblSelectedCharacterSelectDefenseItem",
                "lblActiveCharacterBattle", "lblActiveCharacterSurvived", "lblActiveCharacterGameOverWin",
                "lblActiveCharacterGameOverLoose" }) {
            assertSame(dorothy.getImage(), icon(label));
        }
    }

    @Test
    public void buyingAWeaponPaysAndOpensTheProtectionShop() {
        click("Start Journey");
        click("Continue");
        assertEquals("200", text("lblGoldAmountSelectAttackItem"));
        choose(2);
        AttackItem sword = this.<AttackItem[]>get("weapon")[2];
        assertSame(sword.getImage(), icon("selectedSelectAttackItemIcon"));
        assertEquals("25", text("lblCostValueSelectAttackItem"));
        assertEquals(30, bar("progressBarMaxEffectSelectAttackItem"));
        assertEquals(10, bar("progressBarMinEffectSelectAttackItem"));
        assertEquals(sword.getDescription(), this.<JTextArea>get("textAttackItemDescription").getText());
        answer(0);
        click("Continue");
        assertTrue(app.titles.contains("Proceed with Purchase?"));
        // Answer 0 accepts the purchase prompt, and the Sword's price is taken: 200 - 25 = 175.
        assertEquals(175, gold());
        assertEquals("Sword", activeHero().getAttackitem().getItemName());
        assertTrue(shows("purchaseDefense"));
        assertEquals("175", text("lblGoldAmountSelectDefenseItem"));
    }

    @Test
    public void buyingProtectionPaysAndLeadsIntoBattle() {
        click("Start Journey");
        click("Continue");
        answer(0);
        click("Continue");
        choose(1);
        assertEquals("50", text("lblCostValueSelectDefenseItem"));
        assertEquals(30, bar("progressBarMaxEffectSelectDefenseItem"));
        answer(0);
        click("Continue");
        // 150 = 200 - 50 for the shield, so the weapon accepted at the default index cost no gold.
        assertEquals(150, gold());
        assertEquals("Bronze Shield", activeHero().getDefenseitem().getItemName());
        assertTrue(shows("mainStage"));
    }

    @Test
    public void battleShowsBothFightersAndAttackHurtsBoth() throws Exception {
        toBattle();
        Hero hero = activeHero();
        Predator predator = activePredator();
        Environment environment = get("activeEnvironment");
        // The environment drawn for the battle also sets the backgrounds of the survived and lost
        // screens.
        assertSame(environment.getBackground(), icon("mainStageBackground"));
        assertSame(environment.getBackground(), icon("lblBackgroundSurvived"));
        assertSame(environment.getBackground(), icon("lblBackgroundGameOverLoose"));
        assertEquals(hero.getName(), text("lblHeroNameBattle"));
        assertEquals(predator.getName(), text("lblPredatorNameBattle"));
        assertSame(predator.getImage(), icon("lblActivePredatorIcon"));
        assertSame(hero.getAttackitem().getImage(), icon("lblActiveCharacterAttackItemBattle"));
        assertSame(hero.getDefenseitem().getImage(), icon("lblActiveCharacterDefenseItemBattle"));
        assertEquals(predator.getStrength(), bar("pBarPredatorStrengthBattle"));
        assertEquals("200", text("lblGoldBattle"));

        click("Attack");
        assertTrue(predator.getHealth() < 100);
        // At the lowest rolls the hero must lose exactly the predator's strength plus its
        // environment impact plus 13 from 100; e.g. strength 30 and impact 10 would leave 100 - 53
        // = 47.
        int strikeBack = predator.getStrength() + predator.environmentImpact(environment.getEnvironmentName()) + 13;
        assertEquals(100 - strikeBack, hero.getHealth());
        assertEquals(predator.getHealth(), bar("pBarPredatorHealthBattle"));
        assertEquals(hero.getHealth(), bar("pBarHeroHealthBattle"));
        String said = this.<JTextArea>get("textAreaBattle").getText();
        assertTrue(said.contains("wacks the " + predator.getName()));
        assertTrue(said.contains("The " + predator.getName() + " attacked"));
        // After a round both sides survive, Attack stays on and Continue stays off, so the fight
        // goes on.
        assertTrue(button("Attack").isEnabled());
        assertFalse(button("Continue").isEnabled());
    }

    @Test
    public void runningAwayCostsHalfTheGoldRoundedDown() throws Exception {
        toBattle();
        // goldTrans adds its argument to the gold, so passing 75 - gold() sets it to exactly 75
        // whatever it was.
        onEdt(() -> app.goldTrans(75 - gold()));
        answer(0);
        click("Run Away");
        assertTrue(app.titles.contains("This Comes at a Price"));
        // 75 / 2 = 37 in integer division is the price, leaving 75 - 37 = 38.
        assertEquals(38, gold());
        assertTrue(shows("survived"));
        assertEquals("38", text("lblGoldSurvived"));
        assertNotNull(button("Try Again"));
    }

    @Test
    public void survivingRestoresHealthAndLeadsOnToBattleOrShopping() throws Exception {
        toBattle();
        // Health is lowered first so the check below shows the escape restoring it to 100.
        activeHero().setHealth(40);
        answer(0);
        click("Run Away");
        assertEquals(100, activeHero().getHealth());
        click("Try Again");
        assertTrue(shows("mainStage"));
        assertEquals(100, bar("pBarHeroHealthBattle"));
        // Runs away a second time, now taking Go Shopping from the survived screen.
        answer(0);
        click("Run Away");
        click("Go Shopping");
        assertTrue(shows("purchaseAttack"));
        int gold = gold();
        // Continue with no new choice passes each shop without charging, so gold stays the same.
        click("Continue");
        assertTrue(shows("purchaseDefense"));
        click("Continue");
        assertTrue(shows("mainStage"));
        assertEquals(gold, gold());
        // An empty queue shows both run-away prompts were asked; a shop prompt with no answer left
        // would have thrown instead.
        assertTrue(app.answers.isEmpty());
    }

    @Test
    public void killingEachPredatorOnceWinsAndKeepsGoldAndItems() throws Exception {
        toBattle();
        Set<Predator> killed = new HashSet<>();
        // Three rounds lead to the win screen; each round's predator must be new, which killed.add
        // checks.
        for (int round = 1; round <= 3; round++) {
            Predator predator = activePredator();
            assertTrue(killed.add(predator));
            // Health 1 lets the low-rolled attack kill in one click.
            predator.setHealth(1);
            click("Attack");
            click("Continue");
            // Rounds 1 and 2 land on the survived screen; round 3 goes straight to the win screen.
            assertEquals(round < 3, shows("survived"));
            if (round < 3) {
                click("Continue");
            }
        }
        assertTrue(shows("gameOverWin"));
        // 350 = 200 starting gold plus the three bounties, which come to 150 together.
        assertEquals(350, gold());
        assertEquals("350", text("lblGoldGameOverWin"));
        Hero hero = activeHero();
        click("Main Menu");
        assertTrue(app.titles.contains("CONGRADULATIONS!"));
        assertTrue(shows("splashScreen"));
        assertEquals(350, gold());
        // After a win, gold and items are kept while every character is healed, stages go back to
        // 0 and no hero is active.
        assertEquals("Stick", hero.getAttackitem().getItemName());
        assertEquals("Box of Band-Aids", hero.getDefenseitem().getItemName());
        for (Predator p : predators()) {
            assertEquals(100, p.getHealth());
        }
        assertEquals(100, hero.getHealth());
        assertEquals(0, (int) this.<Integer>get("stages"));
        assertNull(activeHero());
    }

    @Test
    public void dyingEndsTheGameAndResetsEverything() throws Exception {
        toBattle();
        // Health 1 lets the predator's low strike kill the hero this round; Continue then shows
        // the lost screen.
        activeHero().setHealth(1);
        click("Attack");
        click("Continue");
        assertTrue(shows("gameOverLoose"));
        click("Main Menu");
        assertTrue(app.titles.contains("YOU LOST!"));
        assertFullReset();
    }

    @Test
    public void mainMenuConfirmedResetsEverything() throws Exception {
        toBattle();
        // Killing the predator reaches the survived screen; Main Menu is then pressed from the
        // weapon shop with index 3 chosen.
        activePredator().setHealth(1);
        click("Attack");
        click("Continue");
        click("Go Shopping");
        choose(3);
        answer(0);
        // Answer 0 confirms leaving, which resets the whole game.
        click("Main Menu");
        assertTrue(app.titles.contains("You Could Loose EVERYTHING!"));
        assertFullReset();
    }

    /**
     * A full reset heals every character, strips every item, sets stages to 0 and gold to 100 (not
     * the 200 a new game starts with), and returns each selection box to its first entry.
     */
    private void assertFullReset() {
        assertTrue(shows("splashScreen"));
        for (Hero h : heroes()) {
            assertEquals(100, h.getHealth());
            assertNull(h.getAttackitem());
            assertNull(h.getDefenseitem());
        }
        for (Predator p : predators()) {
            assertEquals(100, p.getHealth());
        }
        assertEquals(0, (int) this.<Integer>get("stages"));
        assertEquals(100, gold());
        assertEquals("100", text("lblGoldBattle"));
        for (String box : new String[] { "comboBoxSelectCharacter", "comboBoxSelectAttackItem", "comboBoxSelectDefenseItem" }) {
            assertEquals(0, this.<JComboBox<?>>get(box).getSelectedIndex());
        }
    }
}
