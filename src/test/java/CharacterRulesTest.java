/*
 * Checks hero and predator rolls by swapping each character's generator for one that always
 * returns the lowest or the highest value, so every result is fixed and can be compared exactly.
 */
import static org.junit.Assert.assertEquals;

import java.util.Random;

import org.junit.Test;

/** The rolls of heroes and predators, at both ends of their ranges. */
public class CharacterRulesTest {

    /**
     * Counterpart of GameTestBase.LOW: nextInt(bound) returns bound - 1, the top of the range,
     * e.g. 9 for nextInt(10).
     */
    private static final Random HIGH = new Random() {
        @Override
        public int nextInt(int bound) {
            return bound - 1;
        }
    };

    @Test
    public void heroRollsStayInTheirRanges() throws Exception {
        Hero hero = new Hero("Hero", 30, 20, "images/heroes/dorothy.png", "");
        hero.setAttackitem(new AttackItem("Club", "hits", 15, 5, 0, "images/weapons/stick.png", ""));
        hero.setDefenseitem(new DefenseItem("Cap", "stopped", 15, 5, 0, "images/defenses/bandaids.png", ""));
        GameTestBase.setRn(hero, GameTestBase.LOW);
        assertEquals(20, hero.calcAttack());
        assertEquals(45, hero.calcDefense(40));
        GameTestBase.setRn(hero, HIGH);
        assertEquals(50, hero.calcAttack());
        // At the highest rolls the defense result falls below zero.
        assertEquals(-5, hero.calcDefense(40));
    }

    @Test
    public void predatorRollsDependOnTheEnvironment() throws Exception {
        Predator predator = new Predator("Beast", 40, 30, "images/predators/wolf.png", "", "Desert", "Tundra", 10);
        GameTestBase.setRn(predator, GameTestBase.LOW);
        // Same low rolls in three environments: Desert gives 10 more than Forrest, and Tundra
        // gives 20 less.
        assertEquals(50, predator.calcAttack("Desert"));
        assertEquals(20, predator.calcAttack("Tundra"));
        assertEquals(40, predator.calcAttack("Forrest"));
        assertEquals(55, predator.calcDefense(50));
        GameTestBase.setRn(predator, HIGH);
        assertEquals(70, predator.calcAttack("Desert"));
        assertEquals(15, predator.calcDefense(50));
        // With both named environments the same, environmentImpact still returns 10 there, equal
        // to the last constructor argument.
        Predator torn = new Predator("Torn", 40, 30, "images/predators/wolf.png", "", "Desert", "Desert", 10);
        assertEquals(10, torn.environmentImpact("Desert"));
    }
}
