/*
 * Checks the rules the player journeys rest on: shop refusals and declines with their free items,
 * declining or closing the main-menu and run-away prompts, bounty and death payments, predator
 * draws that skip the dead, and the words used in battle text. Each test reaches its state through
 * the harness and queued answers, then inspects recorded dialog titles and private fields.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JComboBox;

import org.junit.Test;

/** The shop, battle and reset rules that the jobs rest on. */
public class RulesTest extends GameTestBase {

    @Test
    public void weaponShopRefusesDeclinesAndGivesTheStick() {
        click("Start Journey");
        click("Continue");
        // Leaves 200 - 150 = 50 gold.
        onEdt(() -> app.goldTrans(-150));
        // Index 4 costs more than the 50 left, so Continue shows only the refusal, which asks
        // nothing and needs no queued answer.
        choose(4);
        click("Continue");
        assertEquals(Arrays.asList("Not Enough Gold!"), app.titles);
        assertNull(activeHero().getAttackitem());
        assertTrue(shows("purchaseAttack"));

        // Declining the first time hands out the free Stick, moves the box back to index 0 and
        // stays in the shop.
        choose(2);
        answer(1);
        click("Continue");
        assertTrue(app.titles.contains("Weapon Required"));
        assertEquals("Stick", activeHero().getAttackitem().getItemName());
        assertEquals(0, this.<JComboBox<?>>get("comboBoxSelectAttackItem").getSelectedIndex());
        assertTrue(shows("purchaseAttack"));

        // Declining again with the Stick held leaves the shop without charging, so gold stays at
        // 50.
        choose(2);
        answer(1);
        click("Continue");
        assertTrue(shows("purchaseDefense"));
        assertEquals("Stick", activeHero().getAttackitem().getItemName());
        assertEquals(50, gold());
    }

    @Test
    public void protectionShopRefusesDeclinesAndGivesTheBandAids() {
        click("Start Journey");
        click("Continue");
        answer(0);
        click("Continue");
        // Leaves 200 - 140 = 60, too little for the item at index 2.
        onEdt(() -> app.goldTrans(-140));
        choose(2);
        click("Continue");
        assertTrue(app.titles.contains("Not Enough Gold!"));
        assertNull(activeHero().getDefenseitem());

        choose(1);
        answer(1);
        click("Continue");
        assertTrue(app.titles.contains("Protection Required"));
        assertEquals("Box of Band-Aids", activeHero().getDefenseitem().getItemName());
        assertTrue(shows("purchaseDefense"));

        choose(1);
        answer(1);
        click("Continue");
        assertTrue(shows("mainStage"));
        assertEquals("Box of Band-Aids", activeHero().getDefenseitem().getItemName());
        // Still 60: neither the refusal nor the two declines cost gold.
        assertEquals(60, gold());
    }

    @Test
    public void mainMenuDeclinedOrClosedKeepsTheGame() throws Exception {
        toBattle();
        answer(0);
        click("Run Away");
        // 1 declines the first Main Menu prompt and -1 closes the second; both must keep the
        // survived screen, its gold and its items.
        answer(1, -1);
        click("Main Menu");
        click("Main Menu");
        assertTrue(shows("survived"));
        // 100 because running away from 200 took half.
        assertEquals(100, gold());
        assertEquals("Stick", activeHero().getAttackitem().getItemName());
    }

    @Test
    public void runAwayDeclinedOrClosedKeepsTheBattle() throws Exception {
        toBattle();
        // Declining, then closing, the run-away prompt keeps the battle and all 200 gold.
        answer(1, -1);
        click("Run Away");
        click("Run Away");
        assertTrue(shows("mainStage"));
        assertEquals(200, gold());
        assertTrue(button("Attack").isEnabled());
    }

    @Test
    public void killPaysTheBountyAndCountsOnce() throws Exception {
        toBattle();
        Predator predator = activePredator();
        predator.setHealth(1);
        click("Attack");
        // The second click lands on a disabled Attack button, so the gold and stage count below
        // reflect one kill.
        click("Attack");
        assertEquals(200 + predator.getBounty(), gold());
        assertEquals(1, (int) this.<Integer>get("stages"));
        assertEquals(100, activeHero().getHealth());
        assertFalse(button("Attack").isEnabled());
        assertFalse(button("Run Away").isEnabled());
        assertTrue(button("Continue").isEnabled());
    }

    @Test
    public void heroDeathTakesAllTheGold() throws Exception {
        toBattle();
        // Health 1 lets the predator's low strike kill the hero while the predator survives, and
        // all gold is lost.
        activeHero().setHealth(1);
        click("Attack");
        assertTrue(activeHero().getHealth() <= 0);
        assertTrue(activePredator().getHealth() > 0);
        assertEquals(0, gold());
        assertEquals("0", text("lblGoldBattle"));
        assertFalse(button("Attack").isEnabled());
        assertFalse(button("Run Away").isEnabled());
        assertTrue(button("Continue").isEnabled());
    }

    @Test
    public void killedPredatorsAreNotDrawnAgain() throws Exception {
        toBattle();
        // Zero and negative health both count as dead, so only the predator at index 2 may be
        // drawn.
        predators()[0].setHealth(0);
        predators()[1].setHealth(-5);
        // Ten escapes and retries give repeated draws in which a dead predator would show.
        for (int i = 0; i < 10; i++) {
            answer(0);
            click("Run Away");
            click("Try Again");
            assertSame(predators()[2], activePredator());
        }
    }

    @Test
    public void battleWordsChangeAtTheirThresholds() {
        String[] attack = { "devastatingly", "incredibly", "incredibly", "very", "very", "somewhat", "somewhat", "not so" };
        // Attack words step down at 80, 60, 40 and 20; each pair straddles one threshold, e.g. 81
        // gives devastatingly and 80 incredibly.
        int[] effects = { 81, 80, 61, 60, 41, 40, 21, 20 };
        for (int i = 0; i < effects.length; i++) {
            assertEquals(attack[i], app.heroAttackAdj(effects[i]));
        }
        // Defense words: 67 gives not, 66 down to 34 somewhat, and 33 fully.
        assertEquals("not", app.heroDefenseAdj(67));
        assertEquals("somewhat", app.heroDefenseAdj(66));
        assertEquals("somewhat", app.heroDefenseAdj(34));
        assertEquals("fully", app.heroDefenseAdj(33));
    }
}
