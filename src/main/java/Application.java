/*
 * Runs a Swing adventure game in one window whose content pane holds nine screens: title, credits,
 * hero choice, weapon shop, protection shop, battle, survived, win and lose. Only one screen is
 * visible at a time, because switchToPanel hides all the others. A run goes hero → weapon →
 * protection → battle, where the hero and a randomly drawn predator trade hits until one side's
 * health reaches zero. Gold, the active hero, the stage count and the current predator and
 * environment live in fields that the button and component-shown listeners read and change. Helper
 * methods push each change onto every label that shows it, and the reset methods restore health
 * and counters before returning to the title.
 */
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Random;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.LineBorder;

/**
 * Holds the fixed catalogs of environments, heroes, items and predators, the state of the current
 * run, and every widget that a listener updates later. Field initializers run top to bottom, so a
 * derived field such as herolist or stagesWin must stay below the array it reads.
 */
public class Application {
	/**
	 * Environments provide the background images and the name that a battle passes to
	 * Predator.calcAttack. The predator entries below carry these same name spellings, "Forrest"
	 * included.
	 */
	private Environment environment[] = { new Environment("images/environments/desert.jpg", "Desert"),
			new Environment("images/environments/tundra.jpg", "Tundra"),
			new Environment("images/environments/forrest.jpg", "Forrest") };
	/**
	 * These hero objects are shared across runs: battles change their health and the shops set
	 * their items in place. The reset methods loop over this array to restore them, so no copies
	 * are made per run.
	 */
	private Hero hero[] = {
			new Hero("Little Red Riding Hood", 30, 30, "images/heroes/littleredridinghood.png",
					"Red is done visiting her grandmother, now she needs to find her way back home."),
			new Hero("The Monopoly Man", 50, 10, "images/heroes/monopolyman.png",
					"After viewing properties on Atlantic Avenue, Mr. Monopoly needs to return to his house at the Boardwalk."),
			new Hero("Dorothy of Oz", 30, 80, "images/heroes/dorothy.png",
					"Dorothy will do anything to return to 'no place like home.'") };
	/**
	 * Built from hero during field initialization, so it must be declared after hero; placed above
	 * it, generateHeroList would receive null and fail with a NullPointerException. Its order
	 * matches hero, which lets the combo box index select the matching Hero.
	 */
	private String herolist[] = generateHeroList(hero);
	/**
	 * Weapon catalog in combo-box order. Index 0 is the item purchaseWeapon hands out for free
	 * when the player declines to buy and owns no weapon, so reordering changes that fallback.
	 */
	private AttackItem weapon[] = {
			new AttackItem("Stick", "wacks", 10, 10, 0, "images/weapons/stick.png",
					"The most basic of weapons. Probably not very effective."),
			new AttackItem("Bow and Arrow", "shoots", 20, 0, 10, "images/weapons/bowandarrow.png",
					"A medieval weapon that is very effective. Just make sure you don’t miss."),
			new AttackItem("Sword", "stabs", 30, 10, 25, "images/weapons/sword.png",
					"A swift and effective blade of steel"),
			new AttackItem("Bazooka", "blasts", 50, 10, 50, "images/weapons/bazooka.png",
					"A 1940’s bazooka. If you miss you opponent, the subsequent explosion is sure to do some damage."),
			new AttackItem("Magic Staff", "zaps", 75, 50, 100, "images/weapons/magicstaff.png",
					"Stupefy your opponents with this stick with a phoenix feather in the end.") };
	/**
	 * Item names for the weapon combo box. Passing AttackItem[] to generateItemList(Item[]) works
	 * because Java arrays are covariant and AttackItem is an Item.
	 */
	private String AttackItemList[] = generateItemList(weapon);
	/**
	 * Protection catalog in combo-box order. Index 0 is the free fallback that purchaseProtection
	 * gives to a hero without protection who declines to buy.
	 */
	private DefenseItem protection[] = {
			new DefenseItem("Box of Band-Aids", "covered up", 10, 2, 0, "images/defenses/bandaids.png",
					"Use these to cover up any injuries inflicted by your opponent. Just remember though they are just a Band-Aid solution."),
			new DefenseItem("Bronze Shield", "deflected", 30, 10, 50, "images/defenses/bronzeshield.png",
					"A sturdy shield, crafted by enslaved elves in the bowels of Mordor."),
			new DefenseItem("Borg Shields", "absorbed", 100, 75, 100, "images/defenses/borgshield.png",
					"Resistance is futile with these self-regenerating shields.") };
	/**
	 * Item names for the protection combo box, in the same order as protection so that the
	 * selected index maps back to the item.
	 */
	private String DefenseItemList[] = generateItemList(protection);
	/**
	 * Predators are also shared objects. An attack lowers their health in place, the battle screen
	 * skips any with health at or below zero, and only the reset methods set health back to 100.
	 */
	private Predator predator[] = {
			new Predator("Big Bad Wolf", 15, 65, "images/predators/wolf.png",
					"A wolf that fares best the forest. Doesn’t to too well in cold climates.", "Forrest", "Tundra", 50),
			new Predator("Abominable Snowman", 45, 10, "images/predators/snowman.png",
					"An evil magical snowman prefers the cold. Melts in hot temperatures.", "Tundra", "Desert", 25),
			new Predator("Sand Dragon", 50, 50, "images/predators/dragon.png",
					"A dragon that prefers hot sandy deserts. Doesn’t do too well in crowded spaces.", "Desert", "Forrest", 75) };
	/**
	 * Null until Continue is pressed on the hero screen, and set back to null by every reset. The
	 * shop and battle listeners dereference it without a check, so those screens must only be
	 * reached after a hero is chosen.
	 */
	private Hero activeHero;
	/**
	 * Starts at 200. The two losing resets set it to 100, and the win reset leaves it unchanged.
	 * Change it through goldTrans so that all five gold labels stay in step.
	 */
	private Integer currency = 200;
	/**
	 * Counts predators killed in the current run. It rises by one per kill and is cleared to 0 by
	 * every reset.
	 */
	private Integer stages = 0;
	/**
	 * With three predators this is 3. Killed predators are never drawn again, so stages reaching
	 * this value means every predator in the array has been defeated.
	 */
	private final Integer stagesWin = predator.length;
	/**
	 * Chosen at random each time the battle screen is shown. Its name feeds predator attacks, and
	 * its image becomes the background of the battle, survived and lose screens.
	 */
	private Environment activeEnvironment;
	/**
	 * Drawn at random from living predators whenever the battle screen is shown. It stays set
	 * while the survived screen is up, and resets null it.
	 */
	private Predator activePredator;
	/**
	 * One shared generator serves the splash rotation, the environment draw and the predator draw.
	 */
	private Random rn = new Random();
	/**
	 * Fires every 2000 ms on the event dispatch thread and rotates the menu backgrounds through
	 * SplashBackgroundSwitcher. It is started in initialize and never stopped.
	 */
	private Timer rotateSplashBackground = new Timer(2000, new SplashBackgroundSwitcher());
	/**
	 * Index into environment for the image the next timer tick shows. It starts at 0, so the first
	 * tick shows the first environment.
	 */
	private int imageNum = 0;
	/**
	 * Created in initialize rather than here, so main must call the constructor before touching
	 * it.
	 */
	private JFrame frame;
	/**
	 * splashScreen and credits are replaced with fresh panels in initialize; the other panels are
	 * used as created here. switchToPanel refers to all nine by these fields.
	 */
	private JPanel splashScreen = new JPanel();
	private JPanel credits = new JPanel();
	private JPanel selectCharacter = new JPanel();
	private JPanel purchaseAttack = new JPanel();
	private JPanel purchaseDefense = new JPanel();
	private JPanel mainStage = new JPanel();
	private JPanel survived = new JPanel();
	private JPanel gameOverLoose = new JPanel();
	private JPanel gameOverWin = new JPanel();
	/**
	 * Background labels for the title, credits, hero and shop screens. They start without an icon,
	 * and the splash timer fills them.
	 */
	private JLabel splashBackground = new JLabel("");
	private JLabel creditsBackground = new JLabel("");
	private JLabel selectCharacterBackground = new JLabel("");
	/**
	 * Raw-typed combo box. Its selected index is used directly as an index into hero, so the model
	 * must keep the same order as the array.
	 */
	private JComboBox comboBoxSelectCharacter = new JComboBox();
	private JLabel selectCharacterIcon = new JLabel("");
	private JProgressBar progressBarDefenseSelectCharacter = new JProgressBar();
	private JProgressBar progressBarStrengthSelectCharacter = new JProgressBar();
	private JTextArea textAreaDescriptionSelectCharacter = new JTextArea();
	private JLabel selectAttackItemBackground = new JLabel("");
	private JComboBox comboBoxSelectAttackItem = new JComboBox();
	private JLabel selectedSelectAttackItemIcon = new JLabel("");
	private JLabel selectedCharacterSelectAttackItem = new JLabel("");
	private JLabel lblCostValueSelectAttackItem = new JLabel("");
	private JProgressBar progressBarMaxEffectSelectAttackItem = new JProgressBar();
	private JProgressBar progressBarMinEffectSelectAttackItem = new JProgressBar();
	private JTextArea textAttackItemDescription = new JTextArea();
	private JLabel lblGoldAmountSelectAttackItem = new JLabel("GOLD");
	private JLabel selectDefenseItemBackground = new JLabel("");
	private JComboBox comboBoxSelectDefenseItem = new JComboBox();
	private JLabel lblSelectedDefenseItemSelectDefenseItem = new JLabel("");
	private JLabel lblSelectedAttackItemSelectDefenseItem = new JLabel("");
	private JLabel lblSelectedCharacterSelectDefenseItem = new JLabel("");
	private JLabel lblCostValueSelectDefenseItem = new JLabel("0");
	private JProgressBar progressBarMaxEffectSelectDefenseItem = new JProgressBar();
	private JProgressBar progressBarMinEffectSelectDefenseItem = new JProgressBar();
	private JTextArea textDefenseItemDescription = new JTextArea();
	private JLabel lblGoldAmountSelectDefenseItem = new JLabel("GOLD");
	private JLabel mainStageBackground = new JLabel("");
	/**
	 * Battle-screen widgets. Hero strength and defense bars are set once in setActiveHero, while
	 * health bars and predator fields are refreshed each time the battle screen is shown.
	 */
	private JLabel lblHeroNameBattle = new JLabel("Hero Name");
	private JLabel lblActiveCharacterBattle = new JLabel("");
	private JLabel lblActiveCharacterAttackItemBattle = new JLabel("");
	private JLabel lblActiveCharacterDefenseItemBattle = new JLabel("");
	private JProgressBar pBarHeroHealthBattle = new JProgressBar();
	private JProgressBar pBarHeroStrengthBattle = new JProgressBar();
	private JProgressBar pBarHeroDefenseBattle = new JProgressBar();
	private JLabel lblGoldBattle = new JLabel("0");
	private JLabel lblPredatorNameBattle = new JLabel("Predator Name");
	private JLabel lblActivePredatorIcon = new JLabel("");
	private JProgressBar pBarPredatorHealthBattle = new JProgressBar();
	private JProgressBar pBarPredatorStrengthBattle = new JProgressBar();
	private JProgressBar pBarPredatorDefenseBattle = new JProgressBar();
	private JTextArea textAreaBattle = new JTextArea();
	/**
	 * The enabled states of Attack, Run Away and Continue encode the battle phase: while fighting,
	 * Attack and Run Away are enabled and Continue is disabled. Once either side dies, only
	 * Continue is enabled, and after running away all three are disabled.
	 */
	private JButton btnContinueBattle = new JButton("Continue");
	private JButton btnAttackBattle = new JButton("Attack");
	JButton btnRunAwayBattle = new JButton("Run Away");
	private JLabel lblBackgroundSurvived = new JLabel("");
	private JLabel lblActiveCharacterDefenseItemSurvived = new JLabel("");
	private JLabel lblActiveCharacterAttackItemSurvived = new JLabel("");
	private JLabel lblActiveCharacterSurvived = new JLabel("");
	private JLabel lblGoldSurvived = new JLabel("0");
	/**
	 * One button with two captions: "Continue" after a win and "Try Again" after running away.
	 * Both send the player back to battle.
	 */
	private JButton btnContinueSurvived = new JButton("Continue/Try Again");
	private JLabel lblActiveCharacterGameOverLoose = new JLabel("");
	private JLabel lblBackgroundGameOverLoose = new JLabel("");
	private JLabel lblActiveCharacterGameOverWin = new JLabel("");
	private JLabel lblGoldGameOverWin = new JLabel("0");

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the window on the event dispatch thread, as Swing requires for creating and
		// changing components.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					// Constructing Application builds every screen and starts the splash timer
					// before the frame is shown.
					Application window = new Application();
					window.frame.setVisible(true);
					window.frame.setLocation(500, 300); // This will set the window to be 500px from the left of the main
														// screen, and 300px from the top
				} catch (Exception e) {
					// Any failure while building the window is printed and the program continues
					// without a visible frame.
					e.printStackTrace();
				}
			}
		});
	}

	public Application() {
		initialize(); // Note that this is located below
	}

	/**
	 * Builds all nine screens in one pass and registers their listeners. Within each null-layout
	 * panel, components added earlier are painted on top of later ones, so every background label
	 * is added last to sit beneath its screen.
	 */
	protected void initialize() {
		// With no initial delay, the first tick is queued at once. Because initialize itself runs
		// on the event dispatch thread, that tick runs only after initialize returns, when all
		// background labels exist.
		rotateSplashBackground.setInitialDelay(0);
		rotateSplashBackground.start();
		frame = new JFrame();
		// The frame starts at 575×425, which fits the 539×364 background labels plus the window
		// borders. main then moves it with setLocation.
		frame.setBounds(100, 100, 575, 425);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// CardLayout shows the first card added. After that, screens are switched by setting panel
		// visibility directly, and the string card names passed to add are not used anywhere else.
		frame.getContentPane().setLayout(new CardLayout(0, 0));

		splashScreen = new JPanel();
		splashScreen.setBackground(Color.BLACK);
		// Added first, so CardLayout makes the title screen the one visible at start.
		frame.getContentPane().add(splashScreen, "name_93536816693802");
		// Null layout: each child needs explicit setBounds, or it gets zero size and does not
		// appear.
		splashScreen.setLayout(null);

		JLabel lblTheepicAdventureTitle = new JLabel("The \"Epic\" Adventure");
		lblTheepicAdventureTitle.setHorizontalTextPosition(SwingConstants.CENTER);
		lblTheepicAdventureTitle.setHorizontalAlignment(SwingConstants.CENTER);
		lblTheepicAdventureTitle.setOpaque(true);
		lblTheepicAdventureTitle.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblTheepicAdventureTitle.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblTheepicAdventureTitle.setForeground(new Color(0, 0, 0));
		// Alpha 125 of 255 gives a half-transparent white band that lets the rotating background
		// show through behind the title text.
		lblTheepicAdventureTitle.setBackground(new Color(255, 255, 255, 125));
		lblTheepicAdventureTitle.setBounds(101, 13, 357, 56);
		splashScreen.add(lblTheepicAdventureTitle);

		JButton btnStartJourney = new JButton("Start Journey");
		btnStartJourney.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Index 2 is the hero-selection screen in switchToPanel's numbering.
				switchToPanel(2);
			}
		});
		btnStartJourney.setBounds(216, 182, 126, 23);
		splashScreen.add(btnStartJourney);

		JButton btnCredits = new JButton("Credits");
		btnCredits.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Index 0 is the credits screen.
				switchToPanel(0);
			}
		});
		btnCredits.setBounds(216, 216, 126, 23);
		splashScreen.add(btnCredits);

		splashBackground.setHorizontalAlignment(SwingConstants.CENTER);
		splashBackground.setBackground(new Color(224, 255, 255));
		splashBackground.setBorder(new LineBorder(new Color(0, 0, 0), 2));
		splashBackground.setBounds(10, 11, 539, 364);
		// Added last, so this background lies under the title and both buttons.
		splashScreen.add(splashBackground);

		credits = new JPanel();
		credits.setBackground(Color.BLACK);
		frame.getContentPane().add(credits, "name_114959096290047");
		credits.setLayout(null);

		JLabel labelCreditsTitle = new JLabel("Acknowledgements / Credits");
		labelCreditsTitle.setOpaque(true);
		labelCreditsTitle.setHorizontalTextPosition(SwingConstants.CENTER);
		labelCreditsTitle.setHorizontalAlignment(SwingConstants.CENTER);
		labelCreditsTitle.setForeground(Color.BLACK);
		labelCreditsTitle.setFont(new Font("Tahoma", Font.PLAIN, 35));
		labelCreditsTitle.setBackground(new Color(255, 255, 255, 125));
		labelCreditsTitle.setAlignmentX(Component.CENTER_ALIGNMENT);
		labelCreditsTitle.setBounds(53, 13, 453, 43);
		credits.add(labelCreditsTitle);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBounds(42, 68, 474, 258);
		credits.add(scrollPane);

		JTextArea txtrCredits = new JTextArea();
		txtrCredits.setAutoscrolls(false);
		scrollPane.setViewportView(txtrCredits);
		// Line wrap with horizontal scrolling turned off keeps long credit lines inside the
		// 474-pixel-wide viewport, so the pane only ever scrolls vertically.
		txtrCredits.setLineWrap(true);
		txtrCredits.setText(
				"Programming/Image Editing: Alex Sample\r\n\r\n" + "Instructor: Jordan Example\r\n\r\n" + "IMAGES\r\n"
						+ "Desert by Casey Rivers\r\n" + "https://www.flickr.com/photos/casey_rivers/5951683083\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Bird Tracks by Morgan Hale\r\n"
						+ "https://www.flickr.com/photos/morganhale/2400343008\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Green Forrest Path by Taylor Brooks\r\n"
						+ "https://www.flickr.com/photos/tbrooks/15019024235\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Frank Latuda House by Jamie Cole\r\n"
						+ "https://www.flickr.com/photos/jamiecole/8415030117\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Wolf by sample_user\r\n"
						+ "https://www.flickr.com/photos/sample_user/2081427634\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Snowman by Riley Stone\r\n"
						+ "https://www.flickr.com/photos/rileystone/2235981696\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Dragon by P. Lane\r\n"
						+ "https://www.flickr.com/photos/plane/3210914135\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n"
						+ "Enchantment's Little Red Riding Hood - Peqe - Riding Hood - Ombre Red by Avery Moss\r\n"
						+ "https://www.flickr.com/photos/averymoss/12188746085\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Mr. Monopoly by The 3D Agency/Hasbro\r\n"
						+ "http://the3dagency.com/hasbro\r\n\r\n" + "Dorothy: Dana Field\r\n"
						+ "http://blog.example/2014/03/wizard-of-oz-dorothy.html\r\n\r\n"
						+ "Walking Sticks by Quinn Ward\r\n" + "https://www.flickr.com/photos/quinnward/2980527006\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Sword by Drew Parker\r\n"
						+ "https://www.flickr.com/photos/drewparker/4548091286\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Medieval Crossbow by Sam Ellis\r\n"
						+ "https://www.flickr.com/photos/samellis/7213828100\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Bazooka Launcher by Reese Grant\r\n"
						+ "https://www.flickr.com/photos/reesegrant/6194191176\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Magic Wand by example_photos\r\n"
						+ "https://www.flickr.com/photos/example_photos/4353228184\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n"
						+ "Johnson & Johnson Band-Aid Tin on Wikimedia Commons\r\n"
						+ "https://commons.wikimedia.org/wiki/File:Johnson%26Johnson_Band-Aid_tin,_pic1.JPG\r\n"
						+ "Used Under Creative Commons License CC0 1.0\r\n\r\n" + "France-002780B - Warrior by Blake Hunter\r\n"
						+ "https://www.flickr.com/photos/blakehunter/15982624715\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n" + "Black Cloat Snip by Cameron Fox\r\n"
						+ "https://www.flickr.com/photos/cameronfox/7210593340\r\n"
						+ "Used Under Creative Commons 2.0 License\r\n\r\n"
						+ "Ferdinand III 100 Ducat Gold Coin by Kendall Price\r\n"
						+ "https://www.flickr.com/photos/kendallprice/12442505205\r\n"
						+ "Used Under Creative Commons 2.0 License");
		// setText leaves the caret at the end of the text, so resetting it to 0 makes the pane
		// open scrolled to the top.
		txtrCredits.setCaretPosition(0);
		txtrCredits.setEditable(false);

		JButton btnMainMenuCredits = new JButton("Main Menu");
		btnMainMenuCredits.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Index 1 returns to the title screen.
				switchToPanel(1);
			}
		});
		btnMainMenuCredits.setBounds(216, 338, 126, 23);
		credits.add(btnMainMenuCredits);

		creditsBackground.setHorizontalAlignment(SwingConstants.CENTER);
		creditsBackground.setBorder(new LineBorder(new Color(0, 0, 0), 2));
		creditsBackground.setBackground(new Color(224, 255, 255));
		creditsBackground.setBounds(10, 11, 539, 364);
		credits.add(creditsBackground);

		selectCharacter.setBackground(Color.BLACK);
		frame.getContentPane().add(selectCharacter, "name_93569008788588");
		selectCharacter.setLayout(null);

		JLabel lblSelectCharacter = new JLabel("Select Character");
		lblSelectCharacter.setBounds(146, 13, 266, 43);
		lblSelectCharacter.setOpaque(true);
		lblSelectCharacter.setHorizontalTextPosition(SwingConstants.CENTER);
		lblSelectCharacter.setHorizontalAlignment(SwingConstants.CENTER);
		lblSelectCharacter.setForeground(Color.BLACK);
		lblSelectCharacter.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblSelectCharacter.setBackground(new Color(255, 255, 255, 125));
		lblSelectCharacter.setAlignmentX(Component.CENTER_ALIGNMENT);
		selectCharacter.add(lblSelectCharacter);

		// Any selection change reloads portrait, strength, defense and description from hero at
		// the selected index. The same four values are also set once below, so the first hero is
		// shown before the user picks anything.
		comboBoxSelectCharacter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				selectCharacterIcon.setIcon(hero[comboBoxSelectCharacter.getSelectedIndex()].getImage());
				progressBarStrengthSelectCharacter
						.setValue(hero[comboBoxSelectCharacter.getSelectedIndex()].getStrength());
				progressBarDefenseSelectCharacter.setValue(hero[comboBoxSelectCharacter.getSelectedIndex()].getDefense());
				textAreaDescriptionSelectCharacter
						.setText(hero[comboBoxSelectCharacter.getSelectedIndex()].getDescription());
			}
		});
		// DefaultComboBoxModel selects the first element of a non-empty array, so getSelectedIndex
		// returns 0 in the initial setters below. An empty herolist would yield -1 and an
		// ArrayIndexOutOfBoundsException.
		comboBoxSelectCharacter.setModel(new DefaultComboBoxModel(herolist));
		comboBoxSelectCharacter.setBounds(259, 102, 229, 26);
		selectCharacter.add(comboBoxSelectCharacter);

		// Initial portrait for hero 0, matching what the listener would set if the first entry
		// were picked.
		selectCharacterIcon.setIcon(hero[comboBoxSelectCharacter.getSelectedIndex()].getImage());
		selectCharacterIcon.setBounds(27, 67, 150, 200);
		selectCharacter.add(selectCharacterIcon);

		progressBarStrengthSelectCharacter.setValue(hero[comboBoxSelectCharacter.getSelectedIndex()].getStrength());
		progressBarStrengthSelectCharacter.setBounds(331, 139, 157, 14);
		selectCharacter.add(progressBarStrengthSelectCharacter);

		progressBarDefenseSelectCharacter.setValue(hero[comboBoxSelectCharacter.getSelectedIndex()].getDefense());
		progressBarDefenseSelectCharacter.setBounds(331, 164, 157, 14);
		selectCharacter.add(progressBarDefenseSelectCharacter);

		JLabel lblStrengthSelectCharacter = new JLabel("Strength");
		lblStrengthSelectCharacter.setForeground(Color.BLACK);
		lblStrengthSelectCharacter.setBounds(262, 139, 62, 14);
		selectCharacter.add(lblStrengthSelectCharacter);

		JLabel lblDefenseSelectCharacter = new JLabel("Defense");
		lblDefenseSelectCharacter.setForeground(Color.BLACK);
		lblDefenseSelectCharacter.setBounds(262, 164, 62, 14);
		selectCharacter.add(lblDefenseSelectCharacter);

		JScrollPane scrollPaneSelectCharacter = new JScrollPane();
		scrollPaneSelectCharacter.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPaneSelectCharacter.setBounds(259, 189, 229, 78);
		selectCharacter.add(scrollPaneSelectCharacter);

		textAreaDescriptionSelectCharacter.setLineWrap(true);
		textAreaDescriptionSelectCharacter.setWrapStyleWord(true);
		textAreaDescriptionSelectCharacter
				.setText(hero[comboBoxSelectCharacter.getSelectedIndex()].getDescription());
		scrollPaneSelectCharacter.setViewportView(textAreaDescriptionSelectCharacter);

		JButton btnContinueSelectCharacter = new JButton("Continue");
		btnContinueSelectCharacter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The active hero must be set before moving on, because the shop listeners call
				// activeHero without a null check.
				setActiveHero(hero[comboBoxSelectCharacter.getSelectedIndex()]);
				switchToPanel(3);
			}
		});
		btnContinueSelectCharacter.setBounds(362, 337, 126, 23);
		selectCharacter.add(btnContinueSelectCharacter);

		JButton btnMainMenuSelectCharacter = new JButton("Main Menu");
		btnMainMenuSelectCharacter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Asks for confirmation first. Nothing is reset unless the player chooses "Yes".
				mainMenuResetLoose();
			}
		});
		btnMainMenuSelectCharacter.setBounds(226, 337, 126, 23);
		selectCharacter.add(btnMainMenuSelectCharacter);

		JLabel labelFrostStatsSelectCharacter = new JLabel("");
		labelFrostStatsSelectCharacter.setOpaque(true);
		labelFrostStatsSelectCharacter.setHorizontalTextPosition(SwingConstants.CENTER);
		labelFrostStatsSelectCharacter.setHorizontalAlignment(SwingConstants.CENTER);
		labelFrostStatsSelectCharacter.setForeground(Color.BLACK);
		labelFrostStatsSelectCharacter.setFont(new Font("Tahoma", Font.PLAIN, 35));
		labelFrostStatsSelectCharacter.setBackground(new Color(255, 255, 255, 200));
		labelFrostStatsSelectCharacter.setAlignmentX(Component.CENTER_ALIGNMENT);
		// Alpha 200 gives a mostly opaque white plate. It is added after the stat labels and bars,
		// so it sits behind them as a backdrop and does not cover them.
		labelFrostStatsSelectCharacter.setBounds(259, 130, 229, 57);
		selectCharacter.add(labelFrostStatsSelectCharacter);

		// Zero preferred, minimum and maximum sizes have no effect under a null layout. setBounds
		// alone decides the label's size.
		selectCharacterBackground.setPreferredSize(new Dimension(0, 0));
		selectCharacterBackground.setMinimumSize(new Dimension(0, 0));
		selectCharacterBackground.setMaximumSize(new Dimension(0, 0));
		selectCharacterBackground.setBounds(10, 11, 539, 364);
		selectCharacter.add(selectCharacterBackground);
		selectCharacterBackground.setHorizontalAlignment(SwingConstants.CENTER);
		selectCharacterBackground.setBorder(new LineBorder(new Color(0, 0, 0), 2));
		selectCharacterBackground.setBackground(new Color(224, 255, 255));
		// Adding a component that is already in the container removes it first and appends it
		// again, so the background remains a single child at the end of the list.
		selectCharacter.add(selectCharacterBackground);

		purchaseAttack.setBackground(Color.BLACK);
		frame.getContentPane().add(purchaseAttack, "name_93756614211420");
		purchaseAttack.setLayout(null);

		// Refreshes icon, description, both effect bars and cost from weapon at the selected index
		// whenever the choice changes.
		comboBoxSelectAttackItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				selectedSelectAttackItemIcon.setIcon(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getImage());
				textAttackItemDescription
						.setText(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getDescription());
				progressBarMaxEffectSelectAttackItem
						.setValue(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getEffectivenessHigh());
				progressBarMinEffectSelectAttackItem
						.setValue(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getEffectivenessLow());
				lblCostValueSelectAttackItem
						.setText(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getCost().toString());
			}
		});
		comboBoxSelectAttackItem.setModel(new DefaultComboBoxModel(AttackItemList));
		comboBoxSelectAttackItem.setBounds(259, 102, 229, 26);
		purchaseAttack.add(comboBoxSelectAttackItem);

		// Initial weapon icon. It is added before the hero portrait at the same bounds, so the
		// weapon is painted over the hero.
		selectedSelectAttackItemIcon.setIcon(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getImage());
		selectedSelectAttackItemIcon.setBounds(27, 67, 150, 200);
		purchaseAttack.add(selectedSelectAttackItemIcon);

		// Shares bounds with the weapon icon; being added later, the hero portrait is painted
		// underneath it.
		selectedCharacterSelectAttackItem.setBounds(27, 67, 150, 200);
		purchaseAttack.add(selectedCharacterSelectAttackItem);

		JLabel lblSelectWeapon = new JLabel("Select Weapon");
		lblSelectWeapon.setBounds(159, 13, 240, 43);
		lblSelectWeapon.setOpaque(true);
		lblSelectWeapon.setHorizontalTextPosition(SwingConstants.CENTER);
		lblSelectWeapon.setHorizontalAlignment(SwingConstants.CENTER);
		lblSelectWeapon.setForeground(Color.BLACK);
		lblSelectWeapon.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblSelectWeapon.setBackground(new Color(255, 255, 255, 125));
		lblSelectWeapon.setAlignmentX(Component.CENTER_ALIGNMENT);
		purchaseAttack.add(lblSelectWeapon);

		progressBarMaxEffectSelectAttackItem
				.setValue(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getEffectivenessHigh());
		progressBarMaxEffectSelectAttackItem.setBounds(342, 151, 146, 14);
		purchaseAttack.add(progressBarMaxEffectSelectAttackItem);

		progressBarMinEffectSelectAttackItem
				.setValue(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getEffectivenessLow());
		progressBarMinEffectSelectAttackItem.setBounds(342, 168, 146, 14);
		purchaseAttack.add(progressBarMinEffectSelectAttackItem);

		JLabel lblMaxEffectSelectAttackItem = new JLabel("Max Effect");
		lblMaxEffectSelectAttackItem.setBounds(262, 151, 79, 14);
		purchaseAttack.add(lblMaxEffectSelectAttackItem);

		JLabel lblMinEffectSelectAttackItem = new JLabel("Min Effect");
		lblMinEffectSelectAttackItem.setBounds(262, 168, 79, 14);
		purchaseAttack.add(lblMinEffectSelectAttackItem);

		JLabel labelCostSelectAttackItem = new JLabel("Cost");
		labelCostSelectAttackItem.setBounds(262, 134, 79, 14);
		purchaseAttack.add(labelCostSelectAttackItem);

		lblCostValueSelectAttackItem.setHorizontalAlignment(SwingConstants.CENTER);
		lblCostValueSelectAttackItem.setBounds(342, 134, 146, 14);
		lblCostValueSelectAttackItem
				.setText(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getCost().toString());
		purchaseAttack.add(lblCostValueSelectAttackItem);

		JLabel lblFrostStatsSelectAttackItem = new JLabel("");
		lblFrostStatsSelectAttackItem.setOpaque(true);
		lblFrostStatsSelectAttackItem.setHorizontalTextPosition(SwingConstants.CENTER);
		lblFrostStatsSelectAttackItem.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrostStatsSelectAttackItem.setForeground(Color.BLACK);
		lblFrostStatsSelectAttackItem.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblFrostStatsSelectAttackItem.setBackground(new Color(255, 255, 255, 200));
		lblFrostStatsSelectAttackItem.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblFrostStatsSelectAttackItem.setBounds(259, 130, 229, 57);
		purchaseAttack.add(lblFrostStatsSelectAttackItem);

		JLabel lblGoldCoinIconSelectAttackItem = new JLabel("");
		lblGoldCoinIconSelectAttackItem.setIcon(new ImageIcon(Application.class.getResource("/images/goldcoin.png")));
		lblGoldCoinIconSelectAttackItem.setBounds(32, 268, 50, 50);
		purchaseAttack.add(lblGoldCoinIconSelectAttackItem);

		lblGoldAmountSelectAttackItem.setHorizontalAlignment(SwingConstants.CENTER);
		lblGoldAmountSelectAttackItem.setBounds(92, 286, 79, 14);
		// Shows the starting gold. Later changes come only through goldTrans.
		lblGoldAmountSelectAttackItem.setText(currency.toString());
		purchaseAttack.add(lblGoldAmountSelectAttackItem);

		JLabel labelFrostGoldSelectAttackItem = new JLabel("");
		labelFrostGoldSelectAttackItem.setOpaque(true);
		labelFrostGoldSelectAttackItem.setHorizontalTextPosition(SwingConstants.CENTER);
		labelFrostGoldSelectAttackItem.setHorizontalAlignment(SwingConstants.CENTER);
		labelFrostGoldSelectAttackItem.setForeground(Color.BLACK);
		labelFrostGoldSelectAttackItem.setFont(new Font("Tahoma", Font.PLAIN, 35));
		labelFrostGoldSelectAttackItem.setBackground(new Color(255, 255, 255, 200));
		labelFrostGoldSelectAttackItem.setAlignmentX(Component.CENTER_ALIGNMENT);
		labelFrostGoldSelectAttackItem.setBounds(27, 280, 150, 26);
		purchaseAttack.add(labelFrostGoldSelectAttackItem);

		JScrollPane scrollPaneSelectAttackItem = new JScrollPane();
		scrollPaneSelectAttackItem.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPaneSelectAttackItem.setBounds(259, 189, 229, 78);
		purchaseAttack.add(scrollPaneSelectAttackItem);

		textAttackItemDescription.setLineWrap(true);
		textAttackItemDescription.setWrapStyleWord(true);
		scrollPaneSelectAttackItem.setViewportView(textAttackItemDescription);
		textAttackItemDescription
				.setText(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getDescription());

		JButton btnContinueSelectAttackItem = new JButton("Continue");
		btnContinueSelectAttackItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// If the hero already owns a weapon whose name matches the selected one, the
				// screen moves on to protection without charging. Otherwise purchaseWeapon runs.
				// The check compares names rather than objects, since the hero holds whatever
				// setAttackItem stored.
				if (activeHero.getAttackitem() != null) {
					if (activeHero.getAttackitem().getItemName()
							.equals(weapon[comboBoxSelectAttackItem.getSelectedIndex()].getItemName())) {
						switchToPanel(4);
					} else {
						purchaseWeapon();
					}
				} else {
					purchaseWeapon();
				}
			}
		});
		btnContinueSelectAttackItem.setBounds(362, 337, 126, 23);
		purchaseAttack.add(btnContinueSelectAttackItem);

		JButton btnMainMenuSelectAttackItem = new JButton("Main Menu");
		btnMainMenuSelectAttackItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				mainMenuResetLoose();
			}
		});
		btnMainMenuSelectAttackItem.setBounds(226, 337, 126, 23);
		purchaseAttack.add(btnMainMenuSelectAttackItem);

		selectAttackItemBackground.setBounds(10, 11, 539, 364);
		purchaseAttack.add(selectAttackItemBackground);
		selectAttackItemBackground.setHorizontalAlignment(SwingConstants.CENTER);
		selectAttackItemBackground.setBorder(new LineBorder(new Color(0, 0, 0), 2));
		selectAttackItemBackground.setBackground(new Color(224, 255, 255));

		purchaseDefense.setBackground(Color.BLACK);
		frame.getContentPane().add(purchaseDefense, "name_240909459050527");
		purchaseDefense.setLayout(null);

		// Mirrors the weapon listener: icon, cost, both effect bars and description come from
		// protection at the selected index.
		comboBoxSelectDefenseItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lblSelectedDefenseItemSelectDefenseItem
						.setIcon(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getImage());
				lblCostValueSelectDefenseItem
						.setText(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getCost().toString());
				progressBarMaxEffectSelectDefenseItem
						.setValue(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getEffectivenessHigh());
				progressBarMinEffectSelectDefenseItem
						.setValue(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getEffectivenessLow());
				textDefenseItemDescription
						.setText(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getDescription());
			}
		});

		JLabel lblSelectProtection = new JLabel("Select Protection");
		lblSelectProtection.setOpaque(true);
		lblSelectProtection.setHorizontalTextPosition(SwingConstants.CENTER);
		lblSelectProtection.setHorizontalAlignment(SwingConstants.CENTER);
		lblSelectProtection.setForeground(Color.BLACK);
		lblSelectProtection.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblSelectProtection.setBackground(new Color(255, 255, 255, 125));
		lblSelectProtection.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblSelectProtection.setBounds(147, 13, 265, 43);
		purchaseDefense.add(lblSelectProtection);

		comboBoxSelectDefenseItem.setModel(new DefaultComboBoxModel(DefenseItemList));
		comboBoxSelectDefenseItem.setBounds(259, 102, 229, 26);
		purchaseDefense.add(comboBoxSelectDefenseItem);

		// The protection icon, weapon icon and hero portrait share the same bounds. Protection is
		// added first and painted on top, then the weapon, then the hero.
		lblSelectedDefenseItemSelectDefenseItem.setBounds(27, 67, 150, 200);
		lblSelectedDefenseItemSelectDefenseItem
				.setIcon(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getImage());
		purchaseDefense.add(lblSelectedDefenseItemSelectDefenseItem);

		lblSelectedAttackItemSelectDefenseItem.setBounds(27, 67, 150, 200);
		// Holds no icon until a weapon is bought; setAttackItem fills it in.
		lblSelectedAttackItemSelectDefenseItem.setIcon(null);
		purchaseDefense.add(lblSelectedAttackItemSelectDefenseItem);

		lblSelectedCharacterSelectDefenseItem.setBounds(27, 67, 150, 200);

		purchaseDefense.add(lblSelectedCharacterSelectDefenseItem);

		JLabel lblGoldCoinIconSelectDefenseItem = new JLabel("");
		lblGoldCoinIconSelectDefenseItem
				.setIcon(new ImageIcon(Application.class.getResource("/images/goldcoin.png")));
		lblGoldCoinIconSelectDefenseItem.setBounds(32, 268, 50, 50);
		purchaseDefense.add(lblGoldCoinIconSelectDefenseItem);

		progressBarMaxEffectSelectDefenseItem
				.setValue(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getEffectivenessHigh());
		progressBarMaxEffectSelectDefenseItem.setBounds(342, 151, 146, 14);
		purchaseDefense.add(progressBarMaxEffectSelectDefenseItem);

		progressBarMinEffectSelectDefenseItem
				.setValue(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getEffectivenessLow());
		progressBarMinEffectSelectDefenseItem.setBounds(342, 168, 146, 14);
		purchaseDefense.add(progressBarMinEffectSelectDefenseItem);

		JLabel lblMaxEffectSelectDefenseItem = new JLabel("Max Effect");
		lblMaxEffectSelectDefenseItem.setBounds(262, 151, 79, 14);
		purchaseDefense.add(lblMaxEffectSelectDefenseItem);

		JLabel lblMinEffectSelectDefenseItem = new JLabel("Min Effect");
		lblMinEffectSelectDefenseItem.setBounds(262, 168, 79, 14);
		purchaseDefense.add(lblMinEffectSelectDefenseItem);

		JLabel lblCostSelectDefenseItem = new JLabel("Cost");
		lblCostSelectDefenseItem.setBounds(262, 134, 79, 14);
		purchaseDefense.add(lblCostSelectDefenseItem);

		lblCostValueSelectDefenseItem.setHorizontalAlignment(SwingConstants.CENTER);
		lblCostValueSelectDefenseItem
				.setText(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getCost().toString());
		lblCostValueSelectDefenseItem.setBounds(342, 134, 146, 14);
		purchaseDefense.add(lblCostValueSelectDefenseItem);

		JLabel lblFrostStatsSelectDefenseItem = new JLabel("");
		lblFrostStatsSelectDefenseItem.setOpaque(true);
		lblFrostStatsSelectDefenseItem.setHorizontalTextPosition(SwingConstants.CENTER);
		lblFrostStatsSelectDefenseItem.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrostStatsSelectDefenseItem.setForeground(Color.BLACK);
		lblFrostStatsSelectDefenseItem.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblFrostStatsSelectDefenseItem.setBackground(new Color(255, 255, 255, 200));
		lblFrostStatsSelectDefenseItem.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblFrostStatsSelectDefenseItem.setBounds(259, 130, 229, 57);
		purchaseDefense.add(lblFrostStatsSelectDefenseItem);

		lblGoldAmountSelectDefenseItem.setHorizontalAlignment(SwingConstants.CENTER);
		lblGoldAmountSelectDefenseItem.setText(currency.toString());
		lblGoldAmountSelectDefenseItem.setBounds(92, 286, 79, 14);
		purchaseDefense.add(lblGoldAmountSelectDefenseItem);

		JLabel lblFrostGoldSelectDefenseItem = new JLabel("");
		lblFrostGoldSelectDefenseItem.setOpaque(true);
		lblFrostGoldSelectDefenseItem.setHorizontalTextPosition(SwingConstants.CENTER);
		lblFrostGoldSelectDefenseItem.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrostGoldSelectDefenseItem.setForeground(Color.BLACK);
		lblFrostGoldSelectDefenseItem.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblFrostGoldSelectDefenseItem.setBackground(new Color(255, 255, 255, 200));
		lblFrostGoldSelectDefenseItem.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblFrostGoldSelectDefenseItem.setBounds(27, 280, 150, 26);
		purchaseDefense.add(lblFrostGoldSelectDefenseItem);

		JScrollPane scrollPaneSelectDefenseItem = new JScrollPane();
		scrollPaneSelectDefenseItem.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPaneSelectDefenseItem.setBounds(259, 189, 229, 78);
		purchaseDefense.add(scrollPaneSelectDefenseItem);

		textDefenseItemDescription.setLineWrap(true);
		textDefenseItemDescription.setWrapStyleWord(true);
		textDefenseItemDescription
				.setText(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getDescription());
		scrollPaneSelectDefenseItem.setViewportView(textDefenseItemDescription);

		JButton btnContinueSelectDefenseItem = new JButton("Continue");
		// Same rule as the weapon shop: an owned item with the selected name goes straight to
		// battle, and anything else goes through purchaseProtection.
		btnContinueSelectDefenseItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (activeHero.getDefenseitem() != null) {
					if (activeHero.getDefenseitem().getItemName()
							.equals(protection[comboBoxSelectDefenseItem.getSelectedIndex()].getItemName())) {
						switchToPanel(5);
					} else {
						purchaseProtection();
					}
				} else {
					purchaseProtection();
				}
			}
		});
		btnContinueSelectDefenseItem.setBounds(362, 337, 126, 23);
		purchaseDefense.add(btnContinueSelectDefenseItem);

		JButton btnMainMenuSelectDefenseItem = new JButton("Main Menu");
		btnMainMenuSelectDefenseItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainMenuResetLoose();
			}
		});
		btnMainMenuSelectDefenseItem.setBounds(226, 337, 126, 23);
		purchaseDefense.add(btnMainMenuSelectDefenseItem);

		selectDefenseItemBackground.setHorizontalAlignment(SwingConstants.CENTER);
		selectDefenseItemBackground.setBorder(new LineBorder(new Color(0, 0, 0), 2));
		selectDefenseItemBackground.setBackground(new Color(224, 255, 255));
		selectDefenseItemBackground.setBounds(10, 11, 539, 364);
		purchaseDefense.add(selectDefenseItemBackground);

		mainStage.setBackground(Color.BLACK);
		// Runs each time the battle screen goes from hidden to shown, which happens on entry from
		// the protection shop and on each Continue or Try Again from the survived screen. Every
		// visit therefore draws a fresh environment and predator and resets the battle controls.
		mainStage.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent arg0) {
				// The bound works out to environment.length, so with three entries nextInt(3)
				// returns 0, 1 or 2 and any environment can be picked.
				activeEnvironment = environment[rn.nextInt(environment.length - 1 - 0 + 1)];
				mainStageBackground.setIcon(activeEnvironment.getBackground());
				// The survived and lose screens reuse the battle background, so they show the
				// environment of the battle just fought.
				lblBackgroundSurvived.setIcon(activeEnvironment.getBackground());
				lblBackgroundGameOverLoose.setIcon(activeEnvironment.getBackground());
				// Redraws until it hits a living predator. This loop only ends if at least one
				// predator is alive; Continue routes to the win screen once stages reaches
				// stagesWin, so the battle screen is not shown again after all have died.
				do
					activePredator = predator[rn.nextInt(predator.length - 1 - 0 + 1)];
				while (activePredator.getHealth() <= 0);
				lblActivePredatorIcon.setIcon(activePredator.getImage());
				lblPredatorNameBattle.setText(activePredator.getName());
				pBarPredatorStrengthBattle.setValue(activePredator.getStrength());
				pBarPredatorDefenseBattle.setValue(activePredator.getDefense());
				// Hero health is read here because the survived screen restores it to 100 between
				// battles and the bar must reflect that.
				pBarHeroHealthBattle.setValue(activeHero.getHealth());
				pBarPredatorHealthBattle.setValue(activePredator.getHealth());
				// Re-enables the fighting buttons and disables Continue for the new battle, then
				// clears the previous log.
				btnAttackBattle.setEnabled(true);
				btnRunAwayBattle.setEnabled(true);
				btnContinueBattle.setEnabled(false);
				textAreaBattle.setText("");
			}
		});
		frame.getContentPane().add(mainStage, "name_93936729959858");
		mainStage.setLayout(null);

		JLabel lblBattle = new JLabel("Battle");
		lblBattle.setOpaque(true);
		lblBattle.setHorizontalTextPosition(SwingConstants.CENTER);
		lblBattle.setHorizontalAlignment(SwingConstants.CENTER);
		lblBattle.setForeground(Color.BLACK);
		lblBattle.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblBattle.setBackground(new Color(255, 255, 255, 125));
		lblBattle.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblBattle.setBounds(224, 13, 110, 43);
		mainStage.add(lblBattle);

		lblHeroNameBattle.setBounds(29, 42, 148, 14);
		mainStage.add(lblHeroNameBattle);

		// Same stacking as in the shops: protection is painted on top, then the weapon, then the
		// hero portrait.
		lblActiveCharacterDefenseItemBattle.setBounds(27, 67, 150, 200);
		mainStage.add(lblActiveCharacterDefenseItemBattle);

		lblActiveCharacterAttackItemBattle.setBounds(27, 67, 150, 200);
		mainStage.add(lblActiveCharacterAttackItemBattle);

		lblActiveCharacterBattle.setBorder(null);
		lblActiveCharacterBattle.setBounds(27, 67, 150, 200);
		mainStage.add(lblActiveCharacterBattle);

		lblPredatorNameBattle.setBounds(384, 42, 148, 14);
		mainStage.add(lblPredatorNameBattle);

		lblActivePredatorIcon.setBounds(383, 67, 150, 200);
		mainStage.add(lblActivePredatorIcon);

		JLabel lblHeroHealthBattle = new JLabel("Health");
		lblHeroHealthBattle.setBounds(29, 268, 148, 14);
		mainStage.add(lblHeroHealthBattle);

		JLabel lblHeroStrengthBattle = new JLabel("Strength");
		lblHeroStrengthBattle.setBounds(29, 297, 148, 14);
		mainStage.add(lblHeroStrengthBattle);

		JLabel lblHeroDefenseBattle = new JLabel("Defense");
		lblHeroDefenseBattle.setBounds(29, 328, 148, 14);
		mainStage.add(lblHeroDefenseBattle);

		pBarHeroHealthBattle.setBounds(27, 282, 150, 14);
		mainStage.add(pBarHeroHealthBattle);

		pBarHeroStrengthBattle.setBounds(27, 313, 150, 14);
		mainStage.add(pBarHeroStrengthBattle);

		pBarHeroDefenseBattle.setBounds(27, 343, 150, 14);
		mainStage.add(pBarHeroDefenseBattle);

		JLabel lblFrostHeroStatsBattle = new JLabel("");
		lblFrostHeroStatsBattle.setOpaque(true);
		lblFrostHeroStatsBattle.setHorizontalTextPosition(SwingConstants.CENTER);
		lblFrostHeroStatsBattle.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrostHeroStatsBattle.setForeground(Color.BLACK);
		lblFrostHeroStatsBattle.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblFrostHeroStatsBattle.setBackground(new Color(255, 255, 255, 200));
		lblFrostHeroStatsBattle.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblFrostHeroStatsBattle.setBounds(27, 267, 150, 89);
		mainStage.add(lblFrostHeroStatsBattle);

		JLabel lblPredatorHealthBattle = new JLabel("Health");
		lblPredatorHealthBattle.setBounds(385, 268, 147, 14);
		mainStage.add(lblPredatorHealthBattle);

		JLabel lblPredatorStrengthBattle = new JLabel("Strength");
		lblPredatorStrengthBattle.setBounds(385, 297, 147, 14);
		mainStage.add(lblPredatorStrengthBattle);

		JLabel lblPredatorDefenseBattle = new JLabel("Defense");
		lblPredatorDefenseBattle.setBounds(385, 328, 148, 14);
		mainStage.add(lblPredatorDefenseBattle);

		pBarPredatorHealthBattle.setBounds(383, 282, 150, 14);
		mainStage.add(pBarPredatorHealthBattle);

		pBarPredatorStrengthBattle.setBounds(383, 313, 150, 14);
		mainStage.add(pBarPredatorStrengthBattle);

		pBarPredatorDefenseBattle.setBounds(383, 343, 150, 14);
		mainStage.add(pBarPredatorDefenseBattle);

		JLabel lblFrostPredatorStatsBattle = new JLabel("");
		lblFrostPredatorStatsBattle.setOpaque(true);
		lblFrostPredatorStatsBattle.setHorizontalTextPosition(SwingConstants.CENTER);
		lblFrostPredatorStatsBattle.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrostPredatorStatsBattle.setForeground(Color.BLACK);
		lblFrostPredatorStatsBattle.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblFrostPredatorStatsBattle.setBackground(new Color(255, 255, 255, 200));
		lblFrostPredatorStatsBattle.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblFrostPredatorStatsBattle.setBounds(383, 267, 150, 89);
		mainStage.add(lblFrostPredatorStatsBattle);

		btnAttackBattle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The hero's attack value is passed through the predator's defense, and the result
				// is the damage applied below and the effect shown in the log.
				int resultP = activePredator.calcDefense(activeHero.calcAttack());
				textAreaBattle.setText(textAreaBattle.getText() + "\n\n"
						+ heroAttackDialog(activeHero, activePredator, resultP));
				// Damage is applied before the health check, so a blow that takes health to zero
				// or below ends the fight at once, with no counter-attack.
				predatorUpdateHealth(activePredator, resultP);
				if (activePredator.getHealth() <= 0) {
					textAreaBattle.setText(textAreaBattle.getText() + "\n\n"
							+ heroKilledPredator(activeHero, activePredator));
					// The bounty message is written before goldTrans applies the amount, using the
					// same getBounty value.
					textAreaBattle.setText(textAreaBattle.getText() + "\n\n" + "You made "
							+ activePredator.getBounty() + " Gold from selling the " + activePredator.getName()
							+ "'s corpse!");
					goldTrans(activePredator.getBounty());
					// Only Continue stays enabled. The fight cannot be resumed, and Continue
					// decides between the survived and win screens.
					btnAttackBattle.setEnabled(false);
					btnRunAwayBattle.setEnabled(false);
					btnContinueBattle.setEnabled(true);
					// Counted after the kill is logged. Continue compares this count with
					// stagesWin to decide whether the run is won.
					stages++;
				} else {
					// A surviving predator strikes back. Its attack depends on the current
					// environment's name, and the hero's defense turns it into the damage applied
					// next.
					int resultH = activeHero.calcDefense(activePredator.calcAttack(activeEnvironment.getEnvironmentName()));
					textAreaBattle.setText(textAreaBattle.getText() + "\n\n"
							+ heroDefenseDialog(activeHero, activePredator, resultH));
					// JProgressBar clamps its value to its range, so negative health shows as an
					// empty bar while the hero object keeps the negative number.
					heroUpdateHealth(activeHero, resultH);
					if (activeHero.getHealth() <= 0) {
						textAreaBattle.setText(textAreaBattle.getText() + "\n\n"
								+ predatorKilledHero(activeHero, activePredator));
						// Subtracting the whole balance leaves exactly 0 gold after a death,
						// whatever the balance was.
						goldTrans(-currency);
						btnAttackBattle.setEnabled(false);
						btnRunAwayBattle.setEnabled(false);
						btnContinueBattle.setEnabled(true);
					}
				}
			}
		});
		btnAttackBattle.setBounds(216, 67, 126, 23);
		mainStage.add(btnAttackBattle);

		
		btnRunAwayBattle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// userPrompt returns the index of the chosen option, so "Yes" is 0. Closing the
				// dialog returns -1 and counts as "No".
				int runAway=userPrompt("If you run away you will save your life and your health will be fully restored... You will also loose half of your money at an American Hospital.\nContinue?", "This Comes at a Price", new String[]{"Yes","No"});
				if (runAway==0){
					// Integer division rounds the loss down: with 75 gold, currency/2 is 37, so 38
					// remains.
					goldTrans(-(currency/2));
					btnAttackBattle.setEnabled(false);
					btnRunAwayBattle.setEnabled(false);
					// All three battle buttons are disabled; the survived screen takes over, and
					// its shown listener restores the hero to 100 health.
					btnContinueBattle.setEnabled(false);
					// The predator keeps the damage it took, but the next battle draws a new
					// predator and environment at random, so the retry may face a different foe.
					btnContinueSurvived.setText("Try Again");
					switchToPanel(6);
				}
			}
		});
		btnRunAwayBattle.setBounds(216, 101, 126, 23);
		mainStage.add(btnRunAwayBattle);
		
		btnContinueBattle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Death takes priority. Otherwise a completed predator count leads to the win
				// screen, and anything less leads to the survived screen with its button captioned
				// "Continue".
				if (activeHero.getHealth() <= 0) {
					switchToPanel(8);
				} else {
					if (stages >= stagesWin) {
						switchToPanel(7);
					} else {
						btnContinueSurvived.setText("Continue");
						switchToPanel(6);
					}
				}
			}
		});
		// Continue stays disabled until a fight ends. The battle screen's shown listener resets it
		// to disabled each time too.
		btnContinueBattle.setEnabled(false);
		btnContinueBattle.setBounds(216, 135, 126, 23);
		mainStage.add(btnContinueBattle);

		JScrollPane scrollPaneBattle = new JScrollPane();
		scrollPaneBattle.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPaneBattle.setBounds(187, 169, 186, 134);
		mainStage.add(scrollPaneBattle);

		textAreaBattle.setWrapStyleWord(true);
		textAreaBattle.setLineWrap(true);
		scrollPaneBattle.setViewportView(textAreaBattle);

		JLabel lblGoldCoinBattle = new JLabel("");
		lblGoldCoinBattle.setIcon(new ImageIcon(Application.class.getResource("/images/goldcoin.png")));
		lblGoldCoinBattle.setBounds(209, 313, 50, 50);
		mainStage.add(lblGoldCoinBattle);

		lblGoldBattle.setHorizontalAlignment(SwingConstants.CENTER);
		lblGoldBattle.setBounds(269, 331, 79, 14);
		lblGoldBattle.setText(currency.toString());
		mainStage.add(lblGoldBattle);

		JLabel lblFrostGoldBattle = new JLabel("");
		lblFrostGoldBattle.setOpaque(true);
		lblFrostGoldBattle.setHorizontalTextPosition(SwingConstants.CENTER);
		lblFrostGoldBattle.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrostGoldBattle.setForeground(Color.BLACK);
		lblFrostGoldBattle.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblFrostGoldBattle.setBackground(new Color(255, 255, 255, 200));
		lblFrostGoldBattle.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblFrostGoldBattle.setBounds(204, 325, 150, 26);
		mainStage.add(lblFrostGoldBattle);

		JLabel lblFrostHeroBattle = new JLabel("");
		lblFrostHeroBattle.setOpaque(true);
		lblFrostHeroBattle.setHorizontalTextPosition(SwingConstants.CENTER);
		lblFrostHeroBattle.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrostHeroBattle.setForeground(Color.BLACK);
		lblFrostHeroBattle.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblFrostHeroBattle.setBackground(new Color(255, 255, 255, 200));
		lblFrostHeroBattle.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblFrostHeroBattle.setBounds(27, 37, 150, 23);
		mainStage.add(lblFrostHeroBattle);

		JLabel lblFrostPredatorBattle = new JLabel("");
		lblFrostPredatorBattle.setOpaque(true);
		lblFrostPredatorBattle.setHorizontalTextPosition(SwingConstants.CENTER);
		lblFrostPredatorBattle.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrostPredatorBattle.setForeground(Color.BLACK);
		lblFrostPredatorBattle.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblFrostPredatorBattle.setBackground(new Color(255, 255, 255, 200));
		lblFrostPredatorBattle.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblFrostPredatorBattle.setBounds(383, 37, 150, 23);
		mainStage.add(lblFrostPredatorBattle);

		mainStageBackground.setHorizontalAlignment(SwingConstants.CENTER);
		mainStageBackground.setBorder(new LineBorder(new Color(0, 0, 0), 2));
		mainStageBackground.setBackground(new Color(224, 255, 255));
		mainStageBackground.setBounds(10, 11, 539, 364);
		mainStage.add(mainStageBackground);

		survived.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent arg0) {
				// Restores full health each time this screen appears, whether the hero won or ran
				// away, so the next battle starts at 100.
				activeHero.setHealth(100);
			}
		});
		survived.setBackground(Color.BLACK);
		frame.getContentPane().add(survived, "name_286792564143964");
		survived.setLayout(null);

		JLabel lblSurvived = new JLabel("You Survived!");
		lblSurvived.setOpaque(true);
		lblSurvived.setHorizontalTextPosition(SwingConstants.CENTER);
		lblSurvived.setHorizontalAlignment(SwingConstants.CENTER);
		lblSurvived.setForeground(Color.BLACK);
		lblSurvived.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblSurvived.setBackground(new Color(255, 255, 255, 125));
		lblSurvived.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblSurvived.setBounds(166, 13, 226, 43);
		survived.add(lblSurvived);

		lblActiveCharacterDefenseItemSurvived.setBounds(204, 67, 150, 200);

		survived.add(lblActiveCharacterDefenseItemSurvived);

		lblActiveCharacterAttackItemSurvived.setBounds(204, 67, 150, 200);
		survived.add(lblActiveCharacterAttackItemSurvived);

		lblActiveCharacterSurvived.setBounds(204, 67, 150, 200);

		survived.add(lblActiveCharacterSurvived);

		JLabel lblGoldCoinSurvived = new JLabel("");
		lblGoldCoinSurvived.setIcon(new ImageIcon(Application.class.getResource("/images/goldcoin.png")));
		lblGoldCoinSurvived.setBounds(380, 217, 50, 50);
		survived.add(lblGoldCoinSurvived);

		lblGoldSurvived.setHorizontalAlignment(SwingConstants.CENTER);
		lblGoldSurvived.setBounds(440, 235, 79, 14);
		survived.add(lblGoldSurvived);

		JLabel lblFrostGoldSurvived = new JLabel("");
		lblFrostGoldSurvived.setOpaque(true);
		lblFrostGoldSurvived.setHorizontalTextPosition(SwingConstants.CENTER);
		lblFrostGoldSurvived.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrostGoldSurvived.setForeground(Color.BLACK);
		lblFrostGoldSurvived.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblFrostGoldSurvived.setBackground(new Color(255, 255, 255, 200));
		lblFrostGoldSurvived.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblFrostGoldSurvived.setBounds(375, 229, 150, 26);
		survived.add(lblFrostGoldSurvived);

		btnContinueSurvived.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Shows the battle screen again, and its shown listener draws a new environment
				// and predator.
				switchToPanel(5);
			}
		});
		btnContinueSurvived.setBounds(216, 278, 126, 23);
		survived.add(btnContinueSurvived);

		JButton btnGoShoppingSurvived = new JButton("Go Shopping");
		btnGoShoppingSurvived.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Returns to the weapon shop with gold and items intact. The shops' name checks
				// let the player skip items already owned.
				switchToPanel(3);
			}
		});
		btnGoShoppingSurvived.setBounds(216, 310, 126, 23);
		survived.add(btnGoShoppingSurvived);

		JButton btnMainMenuSurvived = new JButton("Main Menu");
		btnMainMenuSurvived.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// The same confirm-then-reset path as the other Main Menu buttons in a run.
				mainMenuResetLoose();
			}
		});
		btnMainMenuSurvived.setBounds(216, 342, 126, 23);
		survived.add(btnMainMenuSurvived);

		lblBackgroundSurvived.setBounds(10, 11, 539, 364);
		survived.add(lblBackgroundSurvived);
		lblBackgroundSurvived.setHorizontalAlignment(SwingConstants.CENTER);
		lblBackgroundSurvived.setBorder(new LineBorder(new Color(0, 0, 0), 2));
		lblBackgroundSurvived.setBackground(new Color(224, 255, 255));

		gameOverWin.setBackground(Color.BLACK);
		frame.getContentPane().add(gameOverWin, "name_286840649084519");
		gameOverWin.setLayout(null);

		JLabel lblGameOverWin = new JLabel("You Made it Home!");
		lblGameOverWin.setOpaque(true);
		lblGameOverWin.setHorizontalTextPosition(SwingConstants.CENTER);
		lblGameOverWin.setHorizontalAlignment(SwingConstants.CENTER);
		lblGameOverWin.setForeground(Color.BLACK);
		lblGameOverWin.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblGameOverWin.setBackground(new Color(255, 255, 255, 125));
		lblGameOverWin.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblGameOverWin.setBounds(124, 13, 311, 43);
		gameOverWin.add(lblGameOverWin);

		JButton btnMainMenuGameOverWin = new JButton("Main Menu");
		btnMainMenuGameOverWin.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Winning keeps gold and items. Only health, the stage count and the active
				// selections are reset.
				mainMenuResetWin();
			}
		});
		btnMainMenuGameOverWin.setBounds(216, 335, 126, 23);
		gameOverWin.add(btnMainMenuGameOverWin);

		lblActiveCharacterGameOverWin.setBounds(204, 67, 150, 200);
		gameOverWin.add(lblActiveCharacterGameOverWin);

		JLabel lblGoldCoinGameOverWin = new JLabel("");
		lblGoldCoinGameOverWin.setIcon(new ImageIcon(Application.class.getResource("/images/goldcoin.png")));
		lblGoldCoinGameOverWin.setBounds(209, 277, 50, 50);

		gameOverWin.add(lblGoldCoinGameOverWin);

		lblGoldGameOverWin.setHorizontalAlignment(SwingConstants.CENTER);
		lblGoldGameOverWin.setBounds(269, 295, 79, 14);

		gameOverWin.add(lblGoldGameOverWin);

		JLabel lblFrostGoldGameOverWin = new JLabel("");
		lblFrostGoldGameOverWin.setOpaque(true);
		lblFrostGoldGameOverWin.setHorizontalTextPosition(SwingConstants.CENTER);
		lblFrostGoldGameOverWin.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrostGoldGameOverWin.setForeground(Color.BLACK);
		lblFrostGoldGameOverWin.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblFrostGoldGameOverWin.setBackground(new Color(255, 255, 255, 200));
		lblFrostGoldGameOverWin.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblFrostGoldGameOverWin.setBounds(204, 289, 150, 26);
		gameOverWin.add(lblFrostGoldGameOverWin);
		JLabel lblBackgroundGameOverWin = new JLabel("");
		lblBackgroundGameOverWin.setIcon(new ImageIcon(Application.class.getResource("/images/home.jpg")));
		lblBackgroundGameOverWin.setHorizontalAlignment(SwingConstants.CENTER);
		lblBackgroundGameOverWin.setBorder(new LineBorder(new Color(0, 0, 0), 2));
		lblBackgroundGameOverWin.setBackground(new Color(224, 255, 255));
		lblBackgroundGameOverWin.setBounds(10, 11, 539, 364);
		gameOverWin.add(lblBackgroundGameOverWin);

		gameOverLoose.setBackground(Color.BLACK);
		frame.getContentPane().add(gameOverLoose, "name_286820375081695");
		gameOverLoose.setLayout(null);

		JLabel lblGameOver = new JLabel("Game Over");
		lblGameOver.setOpaque(true);
		lblGameOver.setHorizontalTextPosition(SwingConstants.CENTER);
		lblGameOver.setHorizontalAlignment(SwingConstants.CENTER);
		lblGameOver.setForeground(Color.BLACK);
		lblGameOver.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblGameOver.setBackground(new Color(255, 255, 255, 125));
		lblGameOver.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblGameOver.setBounds(185, 13, 188, 43);
		gameOverLoose.add(lblGameOver);

		JButton btnMainMenuGameOverLoose = new JButton("Main Menu");
		btnMainMenuGameOverLoose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The message is modal and blocks until dismissed; then the reset runs without the
				// confirmation the other Main Menu buttons ask for.
				userInformation("Sorry to see the cold, heartless, cruel world got the better of you.\nBetter luck next time.","YOU LOST!");
				mainMenuResetGO();
			}
		});
		btnMainMenuGameOverLoose.setBounds(216, 310, 126, 23);
		gameOverLoose.add(btnMainMenuGameOverLoose);

		// Alpha 200 black covering the whole screen. It is added before the hero portrait and
		// background, so it is painted above both and darkens them, while the title and button
		// added earlier stay clear.
		JLabel lblBlackFrostGameOverLoose = new JLabel("");
		lblBlackFrostGameOverLoose.setOpaque(true);
		lblBlackFrostGameOverLoose.setHorizontalTextPosition(SwingConstants.CENTER);
		lblBlackFrostGameOverLoose.setHorizontalAlignment(SwingConstants.CENTER);
		lblBlackFrostGameOverLoose.setForeground(Color.BLACK);
		lblBlackFrostGameOverLoose.setFont(new Font("Tahoma", Font.PLAIN, 35));
		lblBlackFrostGameOverLoose.setBackground(new Color(0, 0, 0, 200));
		lblBlackFrostGameOverLoose.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblBlackFrostGameOverLoose.setBounds(10, 11, 539, 364);
		gameOverLoose.add(lblBlackFrostGameOverLoose);

		lblActiveCharacterGameOverLoose.setBounds(204, 67, 150, 200);
		gameOverLoose.add(lblActiveCharacterGameOverLoose);

		lblBackgroundGameOverLoose.setHorizontalAlignment(SwingConstants.CENTER);
		lblBackgroundGameOverLoose.setBorder(new LineBorder(new Color(0, 0, 0), 2));
		lblBackgroundGameOverLoose.setBackground(new Color(224, 255, 255));
		lblBackgroundGameOverLoose.setBounds(10, 11, 539, 364);
		gameOverLoose.add(lblBackgroundGameOverLoose);

	} // This is the end of initialize

	// This is the class for the timer that changes the splash screen background
	// images
	public class SplashBackgroundSwitcher implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The same image is set on all five menu-style screens so they change together. The
			// battle, survived and lose screens take theirs from the battle screen's shown
			// listener, and the win screen keeps a fixed home image.
			splashBackground.setIcon(environment[imageNum].getBackground());
			creditsBackground.setIcon(environment[imageNum].getBackground());
			selectCharacterBackground.setIcon(environment[imageNum].getBackground());
			selectAttackItemBackground.setIcon(environment[imageNum].getBackground());
			selectDefenseItemBackground.setIcon(environment[imageNum].getBackground());
			// The next image is chosen after the current one is shown, so the first tick always
			// shows environment[0], and the same image can come up twice in a row.
			imageNum = rn.nextInt(environment.length);
		}
	}

	// ----------Below:Methods
	// ------------------------------------------------------------

	public void switchToPanel(int panel) {
		// Index mapping: 0 credits, 1 title, 2 hero choice, 3 weapon shop, 4 protection shop, 5
		// battle, 6 survived, 7 win, 8 lose. Each branch hides every other screen, so exactly one
		// is visible, and a value outside 0–8 hides them all. Showing a screen that was hidden
		// fires its componentShown listener.
		if (panel == 0) {
			credits.setVisible(true);
		} else {
			credits.setVisible(false);
		}
		if (panel == 1) {
			splashScreen.setVisible(true);
		} else {
			splashScreen.setVisible(false);
		}
		if (panel == 2) {
			selectCharacter.setVisible(true);
		} else {
			selectCharacter.setVisible(false);
		}
		if (panel == 3) {
			purchaseAttack.setVisible(true);
		} else {
			purchaseAttack.setVisible(false);
		}
		if (panel == 4) {
			purchaseDefense.setVisible(true);
		} else {
			purchaseDefense.setVisible(false);
		}
		if (panel == 5) {
			mainStage.setVisible(true);
		} else {
			mainStage.setVisible(false);
		}
		if (panel == 6) {
			survived.setVisible(true);
		} else {
			survived.setVisible(false);
		}
		if (panel == 7) {
			gameOverWin.setVisible(true);
		} else {
			gameOverWin.setVisible(false);
		}
		if (panel == 8) {
			gameOverLoose.setVisible(true);
		} else {
			gameOverLoose.setVisible(false);
		}
	}

	/**
	 * Stores the chosen hero and pushes its portrait onto every screen that shows it, along with
	 * the battle screen's name and strength and defense bars. Those bars are not updated anywhere
	 * else, so changing a hero's stats later would not show.
	 */
	public void setActiveHero(Hero hero) {
		activeHero = hero;
		selectedCharacterSelectAttackItem.setIcon(hero.getImage());
		lblSelectedCharacterSelectDefenseItem.setIcon(hero.getImage());
		lblActiveCharacterBattle.setIcon(hero.getImage());
		lblActiveCharacterSurvived.setIcon(hero.getImage());
		lblActiveCharacterGameOverWin.setIcon(hero.getImage());
		lblActiveCharacterGameOverLoose.setIcon(hero.getImage());
		pBarHeroStrengthBattle.setValue(hero.getStrength());
		pBarHeroDefenseBattle.setValue(hero.getDefense());
		lblHeroNameBattle.setText(hero.getName());

	}

	/**
	 * Gives the active hero whatever clone() returns for the catalog item, rather than the array
	 * entry itself, then shows its icon on the protection shop, battle and survived screens.
	 * activeHero must be set first.
	 */
	public void setAttackItem(AttackItem attackitem) {
		activeHero.setAttackitem((AttackItem) attackitem.clone());
		lblSelectedAttackItemSelectDefenseItem.setIcon(activeHero.getAttackitem().getImage());
		lblActiveCharacterAttackItemBattle.setIcon(activeHero.getAttackitem().getImage());
		lblActiveCharacterAttackItemSurvived.setIcon(activeHero.getAttackitem().getImage());
	}
	/**
	 * Same as setAttackItem for protection. The icon is shown on the battle and survived screens
	 * only, since the protection shop has its own preview label.
	 */
	public void setDefenseItem(DefenseItem defenseitem) {
		activeHero.setDefenseitem((DefenseItem) defenseitem.clone());
		lblActiveCharacterDefenseItemBattle.setIcon(activeHero.getDefenseitem().getImage());
		lblActiveCharacterDefenseItemSurvived.setIcon(activeHero.getDefenseitem().getImage());
	}

	/**
	 * Shows a modal option dialog centered on the screen because the parent is null. It returns
	 * the index of the button pressed in options, or JOptionPane.CLOSED_OPTION (-1) if the dialog
	 * is closed, which every caller treats as a refusal.
	 */
	public int userPrompt(String body, String title, Object[] options) {
		return JOptionPane.showOptionDialog(null, body, title, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE,
				null, options, null);
	}

	/**
	 * Modal information box; the caller waits until it is dismissed.
	 */
	public void userInformation(String body, String title) {
		JOptionPane.showMessageDialog(null, body, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Modal warning box used for failed purchases; the player stays on the current screen.
	 */
	public void userError(String body, String title) {
		JOptionPane.showMessageDialog(null, body, title, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Adds a signed amount to the gold balance and rewrites all five gold labels from the new
	 * value. There is no floor, so the result can be negative if a caller subtracts more than the
	 * balance. For example, goldTrans(-currency + 100) adds 63 to a balance of 37, giving exactly
	 * 100.
	 */
	public void goldTrans(int amount) {
		currency += amount;
		lblGoldAmountSelectAttackItem.setText(currency.toString());
		lblGoldAmountSelectDefenseItem.setText(currency.toString());
		lblGoldBattle.setText(currency.toString());
		lblGoldSurvived.setText(currency.toString());
		lblGoldGameOverWin.setText(currency.toString());
	}

	public void purchaseWeapon() {
		// The check is made before asking, so an unaffordable item shows only the warning and
		// changes nothing.
		if (currency >= weapon[comboBoxSelectAttackItem.getSelectedIndex()].getCost()) {
			int transPrompt = userPrompt(
					"Do you want to purchase the " + weapon[comboBoxSelectAttackItem.getSelectedIndex()].getItemName()
							+ " for " + weapon[comboBoxSelectAttackItem.getSelectedIndex()].getCost() + " Gold?",
					"Proceed with Purchase?", new String[] { "Yes", "No" });
			// Buying charges the cost, equips the item and moves on to the protection shop.
			if (transPrompt == 0) {
				goldTrans(-weapon[comboBoxSelectAttackItem.getSelectedIndex()].getCost());
				setAttackItem(weapon[comboBoxSelectAttackItem.getSelectedIndex()]);
				switchToPanel(4);
			} else {
				// Declining with no weapon equips the index-0 weapon for free and stays on this
				// screen. The next Continue then finds a matching name and moves on without
				// another purchase. A hero who already has a weapon just moves on.
				if (activeHero.getAttackitem() == null) {
					// The fallback is taken from the selection after it is moved to index 0, so
					// the combo box and the equipped weapon agree.
					comboBoxSelectAttackItem.setSelectedIndex(0);
					setAttackItem(weapon[comboBoxSelectAttackItem.getSelectedIndex()]);
					userInformation("You can't wander about without a weapon! You have been given a Stick to take with you.", "Weapon Required");
				} else {
					switchToPanel(4);
				}
			}
		} else {
			// Not enough gold: the player stays in the shop with the current item, if any, still
			// equipped.
			userError("You do not have enough Gold to purchase the "
					+ weapon[comboBoxSelectAttackItem.getSelectedIndex()].getItemName() + ".", "Not Enough Gold!");
		}
	}

	/**
	 * Same flow as purchaseWeapon. The free fallback is the Box of Band-Aids at index 0, and buying
	 * leads straight to battle.
	 */
	public void purchaseProtection() {
		if (currency >= protection[comboBoxSelectDefenseItem.getSelectedIndex()].getCost()) {
			int transPrompt = userPrompt(
					"Do you want to purchase the " + protection[comboBoxSelectDefenseItem.getSelectedIndex()].getItemName()
							+ " for " + protection[comboBoxSelectDefenseItem.getSelectedIndex()].getCost() + " Gold?",
					"Proceed with Purchase?", new String[] { "Yes", "No" });
			if (transPrompt == 0) {
				goldTrans(-protection[comboBoxSelectDefenseItem.getSelectedIndex()].getCost());
				setDefenseItem(protection[comboBoxSelectDefenseItem.getSelectedIndex()]);
				switchToPanel(5);
			} else {
				if (activeHero.getDefenseitem() == null) {
					comboBoxSelectDefenseItem.setSelectedIndex(0);
					setDefenseItem(protection[comboBoxSelectDefenseItem.getSelectedIndex()]);
					userInformation("You can't wander about without protection! You have been given a Box of Band-Aids to take with you.", "Protection Required");
				} else {
					switchToPanel(5);
				}
			}
		} else {
			userError("You do not have enough Gold to purchase the "
					+ protection[comboBoxSelectDefenseItem.getSelectedIndex()].getItemName() + ".",
					"Not Enough Gold!");
		}
	}

	/**
	 * Maps damage dealt to a word for the attack log. The thresholds are exclusive, so 81 and
	 * above gives "devastatingly", 80 gives "incredibly", 45 gives "very", 25 gives "somewhat",
	 * and 20 or below gives "not so".
	 */
	public String heroAttackAdj(int effect) {
		if (effect > 80) {
			return "devastatingly";
		} else if (effect > 60) {
			return "incredibly";
		} else if (effect > 40) {
			return "very";
		} else if (effect > 20) {
			return "somewhat";
		} else {
			return "not so";
		}
	}

	/**
	 * Takes the damage that got through the hero's defense, so a high value means a poor block.
	 * For example, 70 gives "not", 50 gives "somewhat", and 33 or below gives "fully".
	 */
	public String heroDefenseAdj(int effect) {
		if (effect > 66) {
			return "not";
		} else if (effect > 33) {
			return "somewhat";
		} else {
			return "fully";
		}

	}

	/**
	 * Builds a line such as "Little Red Riding Hood wacks the Big Bad Wolf with the Stick. It was
	 * somewhat effective!" for an effect of 25. The hero must hold an attack item, or this throws.
	 */
	public String heroAttackDialog(Hero hero, Predator predator, int effect) {
		return hero.getName() + " " + hero.getAttackitem().getItemVerb() + " the " + predator.getName() + " with the "
				+ hero.getAttackitem().getItemName() + ". " + "It was " + heroAttackAdj(effect) + " effective!";
	}

	/**
	 * Builds a line such as "The Big Bad Wolf attacked Dorothy of Oz. It was fully covered up by
	 * the Box of Band-Aids!" when the damage is 33 or less. The hero must hold protection.
	 */
	public String heroDefenseDialog(Hero hero, Predator predator, int effect) {
		return "The " + predator.getName() + " attacked " + hero.getName() + ". " + "It was " + heroDefenseAdj(effect)
				+ " " + hero.getDefenseitem().getItemVerb() + " by the " + hero.getDefenseitem().getItemName() + "!";
	}

	public String heroKilledPredator(Hero hero, Predator predator) {
		return hero.getName() + " has killed the " + predator.getName() + "!";
	}

	public String predatorKilledHero(Hero hero, Predator predator) {
		return hero.getName() + " has been killed by the " + predator.getName() + "!";
	}

	/**
	 * Subtracts the damage from the hero's health and refreshes the hero health bar; the caller
	 * checks for death afterwards.
	 */
	public void heroUpdateHealth(Hero hero, int damage) {
		hero.setHealth(hero.getHealth() - damage);
		pBarHeroHealthBattle.setValue(hero.getHealth());
	}

	/**
	 * Subtracts the damage from the predator's health and refreshes its health bar. A predator at
	 * zero or below stays out of later draws until a reset.
	 */
	public void predatorUpdateHealth(Predator predator, int damage) {
		predator.setHealth(predator.getHealth() - damage);
		pBarPredatorHealthBattle.setValue(predator.getHealth());
	}

	/**
	 * Resets the whole run after a "Yes": every hero gets 100 health and loses its items, every
	 * predator gets 100 health, gold becomes 100, the counters are cleared, and the three combo
	 * boxes return to their first entries before the title screen is shown.
	 */
	public void mainMenuResetLoose() {
		int returnToMenu = userPrompt("If you return to the main menu now, you will loose all of your progress.\nContinue?", "You Could Loose EVERYTHING!",
				new String[] { "Yes", "No" });
		if (returnToMenu == 0) {
			for (int i = 0; i < hero.length; i++) {
				hero[i].setHealth(100);
				hero[i].setAttackitem(null);
				hero[i].setDefenseitem(null);
			}
			for (int i = 0; i < predator.length; i++) {
				predator[i].setHealth(100);
			}
			// The combo-box listeners that fire on the index changes below only read the catalog
			// arrays, so clearing activeHero before them does not reach a null reference.
			activeHero = null;
			// Sets the balance to exactly 100 regardless of its current value, by adding the
			// difference.
			goldTrans(-currency + 100);
			stages = 0;
			activeEnvironment = null;
			activePredator = null;
			comboBoxSelectAttackItem.setSelectedIndex(0);
			comboBoxSelectDefenseItem.setSelectedIndex(0);
			comboBoxSelectCharacter.setSelectedIndex(0);
			switchToPanel(1);
		}
	}

	/**
	 * The same reset as mainMenuResetLoose without the confirmation dialog, used after the hero
	 * dies.
	 */
	public void mainMenuResetGO() {
		for (int i = 0; i < hero.length; i++) {
			hero[i].setHealth(100);
			hero[i].setAttackitem(null);
			hero[i].setDefenseitem(null);
		}
		for (int i = 0; i < predator.length; i++) {
			predator[i].setHealth(100);
		}
		activeHero = null;
		goldTrans(-currency + 100);
		stages = 0;
		activeEnvironment = null;
		activePredator = null;
		comboBoxSelectAttackItem.setSelectedIndex(0);
		comboBoxSelectDefenseItem.setSelectedIndex(0);
		comboBoxSelectCharacter.setSelectedIndex(0);
		switchToPanel(1);
	}

	/**
	 * Restores health to every hero and predator and clears the run counters, but keeps gold and
	 * each hero's items, so a later run can skip buying what that hero already owns.
	 */
	public void mainMenuResetWin() {
		userInformation("Thank you for playing!\n\nIf you play again you will retain all of the Gold you have now.\n"
				+ "Your selected character will also retain their weapon.\n"
				+ "Perhaps you can now go and buy something for the special game character?","CONGRADULATIONS!");
		for (int i = 0; i < hero.length; i++) {
			hero[i].setHealth(100);
		}
		for (int i = 0; i < predator.length; i++) {
			predator[i].setHealth(100);
		}
		activeHero = null;
		stages = 0;
		activeEnvironment = null;
		activePredator = null;
		switchToPanel(1);
	}

	/**
	 * Collects item names in array order for a combo-box model. An empty array yields an empty
	 * list, and a null element throws when its name is read.
	 */
	public static String[] generateItemList(Item[] item) {
		String[] output = new String[item.length];
		for (int i = 0; i < item.length; i++) {
			output[i] = item[i].getItemName();
		}
		return output;
	}

	/**
	 * Collects hero names in array order, so a combo-box index maps straight back to the matching
	 * Hero.
	 */
	public static String[] generateHeroList(Hero[] hero) {
		String[] output = new String[hero.length];
		for (int i = 0; i < hero.length; i++) {
			output[i] = hero[i].getName();
		}
		return output;
	}
} // This is the end of the public class Application
