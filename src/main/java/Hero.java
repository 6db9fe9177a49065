public class Hero extends GameCharacter {

    private AttackItem attackitem;
    private DefenseItem defenseitem;

    public Hero() {
        super();
    }

    public Hero(String name, int strength, int defense, String imagelocation, String description) {
        setName(name);
        setHealth(100);
        setStrength(strength);
        setDefense(defense);
        setImage(imagelocation);
        setDescription(description);
    }

    public AttackItem getAttackitem() {
        return attackitem;
    }

    public void setAttackitem(AttackItem ai) {
        attackitem = ai;
    }

    public DefenseItem getDefenseitem() {
        return defenseitem;
    }

    public void setDefenseitem(DefenseItem di) {
        defenseitem = di;
    }

    /**
     * Needs attackitem set. Strength 30, item high 15, low 5: 15 + 5..15 + 0..20 = 20..50.
     */
    @Override
    public int calcAttack() {


        int attack = getStrength() / 2 + attackitem.getEffectivenessLow()
                + getRn().nextInt(attackitem.getEffectivenessHigh() - attackitem.getEffectivenessLow() + 1)
                + getRn().nextInt(21);
        return attack;
    }

    /**
     * Needs defenseitem set; result can be negative. Attack 40, defense 20, item high 15, low 5:
     * 40 - (10 + 5..15 + -20..20) = -5..45.
     */
    @Override
    public int calcDefense(int attack) {
//make it so health is calculated by the attack minus the defense, return that
        int healthEffect = attack - (getDefense() / 2 + (defenseitem.getEffectivenessLow() + getRn().nextInt(
                defenseitem.getEffectivenessHigh() - defenseitem.getEffectivenessLow() + 1) + (getRn().nextInt(41) - 20)));
        return healthEffect;
    }
}
