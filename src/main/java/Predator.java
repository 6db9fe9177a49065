/**
 * Sets up an enemy with health 100, stats, a bounty and an ideal and a lethal environment name.
 * environmentImpact compares a given name with the ideal one first, so ideal wins if both names
 * match: it adds 10 for the ideal name, subtracts 20 for the lethal one and adds 0 otherwise.
 * calcAttack(String) adds strength, that modifier and nextInt(21); with strength 30 in the ideal
 * environment this gives 40..60. The no-argument calcAttack returns 0. calcDefense subtracts half
 * the defense plus -20..20 from the attack.
 */
public class Predator extends GameCharacter {

    private String idealEnvironment;
    private String lethalEnvironment;
    private int bounty;

    public int getBounty() {
        return bounty;
    }

    public Predator() {
        super();
    }

    public Predator(String name, int strength, int defense, String imagelocation, String description, String idealEnvironment,
            String lethalEnvironment, int bounty) {
        setName(name);
        setHealth(100);
        setStrength(strength);
        setDefense(defense);
        setImage(imagelocation);
        setDescription(description);
        this.idealEnvironment = idealEnvironment;
        this.lethalEnvironment = lethalEnvironment;
        this.bounty = bounty;
    }

    @Override
    public int calcAttack() {
        return 0;
    }

    public int calcAttack(String environment) {
        int attack = getStrength() + environmentImpact(environment) + getRn().nextInt(21);
        return attack;
    }

    @Override
    public int calcDefense(int attack) {
//make it so health is calculated by the attack minus the defense, return that
        int healthEffect = attack - (getDefense() / 2 + (getRn().nextInt(41) - 20));
        return healthEffect;
    }

    public int environmentImpact(String environment) {
        if (idealEnvironment.equals(environment)) {
            return 10;
        } else if (lethalEnvironment.equals(environment)) {
            return -20;
        } else {
            return 0;
        }
    }
}
