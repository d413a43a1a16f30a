/*
 * Two-list chooser panel: entries move between an available list and a member list with the Add
 * and Remove buttons, and the member list can be reordered one step at a time with two image
 * buttons. Entries arrive through the constructors or the set methods, which append them and then
 * refresh the buttons. handleEvent sends list selection changes to updateButtons, button actions
 * to moveSelected, and releases on the image buttons to moveItem. updateButtons decides the
 * enabled state of all four buttons from the current selections and runs after each add, move and
 * selection change. The pressed and active flags carry the state of an image-button press across
 * the mouse events of one click.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.image.MemoryImageSource;
import java.util.Vector;

public class ic extends Panel {
    /**
     * leftPanel holds addRemovePanel and rightPanel holds orderPanel, each in a single grid cell,
     * so that each button stack sits in its own column beside a list.
     */
    protected Panel addRemovePanel;
    protected Panel leftPanel;
    protected Panel rightPanel;
    protected Panel orderPanel;

    private static final String VERSION =
	"@(#)MemberSelectorPanel.java 1.9 96/10/24 SMI";
    private Button addButton;
    private Button removeButton;
    private List availableList;
    private List memberList;

    private Image upIcon;
    private Image upPressedIcon;
    private Image upDisabledIcon;
    private Image downIcon;
    private Image downPressedIcon;
    private Image downDisabledIcon;
    private ImageButton upButton;
    private ImageButton downButton;
    /**
     * upPressed and downPressed stay true from a mouse-down on that button until the next mouse-up
     * this handler sees. upActive and downActive record whether the pointer was inside the button
     * at its last enter or exit during that press, and they decide on release whether the move
     * happens.
     */
    private boolean upPressed = false;
    private boolean downPressed = false;
    private boolean upActive = false;
    private boolean downActive = false;

    /**
     * Each of the six pixel arrays holds 121 ARGB values, 11 rows of 11, read row by row in
     * buildUI into the normal, disabled and pressed images of the two order buttons.
     */
    int[] downIconPixels = {
	0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0,
	0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666,
	0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFF666666, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0};

    int[] downDisabledPixels = {
	0xFFDDDDDD, 0xFFDDDDDD, 0xFFDDDDDD, 0xFFDDDDDD, 0xFFDDDDDD, 0xFFDDDDDD, 0xFFDDDDDD, 0xFFDDDDDD, 0xFFDDDDDD, 0xFFDDDDDD, 0xFFDDDDDD,
	0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4,
	0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFA0A0A4, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0};

    int[] downPressedPixels = {
	0xFF808080, 0xFF808080, 0xFF808080, 0xFF808080, 0xFF808080, 0xFF808080, 0xFF808080, 0xFF808080, 0xFF808080, 0xFF808080, 0xFF808080,
	0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0,
	0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0};

    int[] upIconPixels = {
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666, 0xFFC0C0C0,
	0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF666666,
	0xFFF0F0F0, 0xFF666666, 0xFF666666, 0xFF666666, 0xFF666666, 0xFF666666, 0xFF666666, 0xFF666666, 0xFF666666, 0xFF666666, 0xFF666666};

    int[] upDisabledPixels = {
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4, 0xFFC0C0C0,
	0xFFDDDDDD, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFA0A0A4,
	0xFFDDDDDD, 0xFFA0A0A4, 0xFFA0A0A4, 0xFFA0A0A4, 0xFFA0A0A4, 0xFFA0A0A4, 0xFFA0A0A4, 0xFFA0A0A4, 0xFFA0A0A4, 0xFFA0A0A4, 0xFFA0A0A4};

    int[] upPressedPixels = {
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0,
	0xFFC0C0C0, 0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0, 0xFFC0C0C0,
	0xFF808080, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0, 0xFFF0F0F0,
	0xFF808080, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0};

    /**
     * Builds the layout with empty label texts and both lists empty.
     */
    public ic() {
	buildUI("", "");
    }

    public ic(String avText, String chossenText) {
	buildUI(avText, chossenText);
    }

    /**
     * buildUI must run first because setAvailable and setMembers append to lists that it creates;
     * null entries in either array are skipped.
     */
    public ic(String avText, String chosenText, String[] av,
	      String[] chosen) {
	buildUI(avText, chosenText);
	setAvailable(av);
	setMembers(chosen);
    }

    /**
     * Same order as the array constructor; every non-null element of both Vectors must be a
     * String.
     */
    public ic(String avText, String chosenText, Vector av, Vector chosen) {
	buildUI(avText, chosenText);
	Ǌ(av);
	ǐ(chosen);
    }

    /**
     * Appends after whatever is already listed and does not check for duplicates, so the same text
     * can appear twice.
     */
    public void setAvailable(String[] items) {
	addItems(availableList, items);
    }

    /**
     * Vector form of setAvailable; each non-null element is cast to String, so an element of any
     * other type throws ClassCastException.
     */
    public void Ǌ(Vector items) {
	addItems(availableList, items);
    }

    public void setMembers(String[] items) {
	addItems(memberList, items);
    }

    public void ǐ(Vector items) {
	addItems(memberList, items);
    }

    /**
     * Returns a new array copied from the list in display order, so changing the array does not
     * change the list; an empty list gives a zero-length array.
     */
    public String[] getAvailable() {
	return(getItems(availableList));
    }

    /**
     * Member entries in their current display order, reflecting any moves made with the order
     * buttons.
     */
    public String[] Ǔ() {
	return(getItems(memberList));
    }

    /**
     * Empties both lists in one call; clearAvailable and clearMembers each empty one list.
     */
    public void Ǉ() {
	availableList.clear();
	memberList.clear();
    }

    public void clearAvailable() {
	availableList.clear();
    }

    public void clearMembers() {
	memberList.clear();
    }

    public String getVersionString() {
	return(VERSION);
    }

    /**
     * Returns true for events it consumes so they go no further. Ids outside the switch go to
     * super.handleEvent, while an action or mouse event from another component returns false
     * without reaching super.
     */
    public boolean handleEvent(Event event) {
	switch (event.id) {
	// A selection change in either list can change which buttons apply, so both ids only refresh
	// the buttons.
	case Event.LIST_SELECT:
	case Event.LIST_DESELECT:
	    updateButtons();
	    return(true);
	case Event.ACTION_EVENT:
	    if (event.target == addButton) {
		moveSelected(availableList, memberList);
		return(true);
	    } else if (event.target == removeButton) {
		moveSelected(memberList, availableList);
		return(true);
	    }
	    return(false);
	// A mouse-down on an image button shows its pressed image and arms both flags; the actual move
	// waits for the release.
	case Event.MOUSE_DOWN:
	    if (event.target == upButton) {
		upButton.द(upPressedIcon);
		upPressed = true;
		upActive = true;
		return(true);
	    } else if (event.target == downButton) {
		downButton.द(downPressedIcon);
		downPressed = true;
		downActive = true;
		return(true);
	    } else {
		return(false);
	    }
	// Re-entering the button while it is still pressed restores the pressed image and re-arms the
	// move.
	case Event.MOUSE_ENTER:
	    if (event.target == upButton && upPressed) {
		upButton.द(upPressedIcon);
		upActive = true;
		return(true);
	    } else if (event.target == downButton && downPressed) {
		downButton.द(downPressedIcon);
		downActive = true;
		return(true);
	    } else {
		return(false);
	    }
	// Release clears both pressed flags first, then moves the selected member one step only if
	// that button is still active. For example, with the selection at index 3, the up button moves
	// it to 2 and the down button moves it to 4.
	case Event.MOUSE_UP:
	    downPressed = false;
	    upPressed = false;
	    if (event.target == upButton && upActive) {
		moveItem(memberList, memberList.getSelectedIndex() - 1);
		return(true);
	    } else if (event.target == downButton && downActive) {
		moveItem(memberList, memberList.getSelectedIndex() + 1);
		return(true);
	    } else {
		return(false);
	    }
	// Leaving the button while pressed shows the normal image and disarms the move, so releasing
	// outside the button moves nothing.
	case Event.MOUSE_EXIT:
	    if (event.target == upButton && upPressed) {
		upButton.द(upIcon);
		upActive = false;
		return(true);
	    } else if (event.target == downButton && downPressed) {
		downButton.द(downIcon);
		downActive = false;
		return(true);
	    } else {
		return(false);
	    }
	}
	return(super.handleEvent(event));
    }

    /**
     * Appends the member entries to the AWT description. For example, members a and b give
     * ",inItems=[a,b]", and an empty member list gives ",inItems=[]".
     */
    protected synchronized String paramString() {
	String[] items = Ǔ();
	StringBuffer buf = new StringBuffer();
	buf.append("[");
	for (int i = 0; i < items.length; i++) {
	    if (i >= 1) {
		buf.append(",");
	    }
	    buf.append(items[i]);
	}
	buf.append("]");
	return(super.paramString() + ",inItems=" + buf.toString());
    }


    /**
     * The images are built first because the order buttons are created from them. One
     * GridBagLayout and one GridBagConstraints serve both side panels and this panel; each
     * setConstraints call takes a copy, so later changes to gbc do not alter components already
     * placed.
     */
    private void buildUI(String avText, String chosenText) {
	GridBagLayout gbl;
	GridBagConstraints gbc;
	Label label;

	// Each image is 11 by 11 with offset 0 and scan width 11, which matches the 121 values of each
	// array.
	upIcon = createImage(new MemoryImageSource(11, 11,
						   upIconPixels, 0, 11));
	upPressedIcon = createImage(new MemoryImageSource(11, 11,
						       upPressedPixels, 0, 11));
	upDisabledIcon = createImage(new MemoryImageSource(11, 11,
							upDisabledPixels, 0, 11));
	downIcon = createImage(new MemoryImageSource(11, 11,
						downIconPixels, 0, 11));
	downPressedIcon = createImage(new MemoryImageSource(11, 11,
						       downPressedPixels, 0, 11));
	downDisabledIcon = createImage(new MemoryImageSource(11, 11,
						       downDisabledPixels, 0, 11));

	gbl = new GridBagLayout();
	gbc = new GridBagConstraints();

	leftPanel = new Panel();
	leftPanel.setLayout(gbl);

	addRemovePanel = new Panel();
	addRemovePanel.setLayout(new BorderLayout(0, 2));

	addRemovePanel.add("North", addButton = Util.અ("Add >>"));
	addRemovePanel.add("South", removeButton = Util.અ("<< Remove"));

	// One cell that fills the width and takes all spare space in both directions, shared by both
	// button stacks.
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.gridheight = GridBagConstraints.REMAINDER;
	gbc.weighty = 1;
	gbc.weightx = 1;
	gbl.setConstraints(addRemovePanel, gbc);
	leftPanel.add(addRemovePanel);

	rightPanel = new Panel();
	rightPanel.setLayout(gbl);

	orderPanel = new Panel();
	orderPanel.setLayout(new BorderLayout(0, 2));

	// Both order buttons start with the disabled image; the updateButtons call at the end sets
	// their real state.
	orderPanel.add("North", upButton = new ImageButton(upDisabledIcon));
	orderPanel.add("South", downButton = new ImageButton(downDisabledIcon));

	gbl.setConstraints(orderPanel, gbc);
	rightPanel.add(orderPanel);

	setLayout(gbl);

	// First row: the available label spans four columns and the chosen label takes the rest of the
	// row, each with half of the spare width.
	label = Util.ઙ(avText);
	gbc.insets = new Insets(5, 5, 2, 0);
	gbc.gridwidth = 4;
	gbc.gridheight = 1;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.weightx = 0.5;
	gbc.weighty = 0;
	gbl.setConstraints(label, gbc);
	add(label);

	label = Util.ઙ(chosenText);
	gbc.insets = new Insets(5, 0, 2, 5);
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbl.setConstraints(label, gbc);
	add(label);

	// Second row: the available list spans three columns and fills its cell in both directions.
	availableList = Util.ઔ(10, false);
	gbc.insets = new Insets(0, 5, 5, 0);
	gbc.gridwidth = 3;
	gbc.gridheight = GridBagConstraints.REMAINDER;
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = .5;
	gbc.weighty = 1;
	gbl.setConstraints(availableList, gbc);
	add(availableList);

	// leftPanel takes one column between the lists, fills only vertically and gets no spare width,
	// so the two lists share the extra width through their 0.5 weights.
	gbc.insets = new Insets(5,5,10,5);
	gbc.gridwidth = 1;
	gbc.gridheight = GridBagConstraints.REMAINDER;
	gbc.fill = GridBagConstraints.VERTICAL;
	gbc.weightx = 0;
	gbl.setConstraints(leftPanel, gbc);
	add(leftPanel);

	// memberList keeps the gridwidth of 1 left from the previous step; its font is the one
	// Context.ٹ returns for "listFont".
	memberList = Util.ઔ(10, false);
	memberList.setFont(Context.ٹ("listFont"));
	gbc.insets = new Insets(0, 0, 5, 5);
	gbc.gridheight = GridBagConstraints.REMAINDER;
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = .5;
	gbl.setConstraints(memberList, gbc);
	add(memberList);

	// rightPanel ends the row with REMAINDER and, like leftPanel, takes no spare width.
	gbc.insets = new Insets(5, 5, 10, 5);
	gbc.gridwidth = 1;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.gridheight = GridBagConstraints.REMAINDER;
	gbc.fill = GridBagConstraints.VERTICAL;
	gbc.weightx = 0;
	gbl.setConstraints(rightPanel, gbc);
	add(rightPanel);

	// At this point both lists are empty and the panel has no parent yet, so every button is
	// disabled and the parent validate is skipped.
	updateButtons();
    }

    /**
     * Adds each non-null entry at the end in array order, then refreshes the buttons; for example,
     * {a, null, b} adds a and b. The method is synchronized with the other list-changing methods
     * on the same object.
     */
    private synchronized void addItems(List l, String[] items) {
	Preconditions.Ҙ(l);
	Preconditions.Ҙ(items);
	for (int i = 0; i < items.length; i++) {
	    if (items[i] != null) {
		l.addItem(items[i]);
	    }
	}
	updateButtons();
    }

    /**
     * Same as the array form, reading elements by index; each non-null element must be a String.
     */
    private synchronized void addItems(List l, Vector items) {
	Preconditions.Ҙ(l);
	Preconditions.Ҙ(items);
	for (int i = 0; i < items.size(); i++) {
	    if (items.elementAt(i) != null) {
		l.addItem((String)items.elementAt(i));
	    }
	}
	updateButtons();
    }

    /**
     * The array is sized from countItems before the loop, and the entries are copied in display
     * order.
     */
    private String[] getItems(List l) {
	Preconditions.Ҙ(l);
	String[] items = new String[l.countItems()];
	for (int i = 0; i < l.countItems(); i++) {
	    items[i] = l.getItem(i);
	}
	return(items);
    }

    /**
     * Moves the selected entry of fromList to the end of toList, then selects and shows it there.
     * It is called from the Add and Remove actions, which updateButtons enables only while
     * fromList has a selection.
     */
    private synchronized void moveSelected(List fromList, List toList) {
	int index = fromList.getSelectedIndex();
	toList.addItem(fromList.getSelectedItem());
	fromList.delItem(index);
	// Retain same selection and scroll location in lists
	toList.select(toList.countItems()-1);
	toList.makeVisible(toList.countItems()-1);
	// Keeps the old list's selection near where it was. For example, with three entries and index
	// 2 moved out, two remain; index 2 is out of range, so index 1 is selected. If the list is now
	// empty, neither branch runs.
	if (index < fromList.countItems()) {
	    fromList.select(index);
	    fromList.makeVisible(index);
	} else if ((index-1) >= 0) {
	    fromList.select(index-1);
	    fromList.makeVisible(index-1);
	}
	updateButtons();

	// Reset the list locations before laying out again
	toList.move(0,0);
	fromList.move(0,0);
	// invalidate followed by the parent's validate lays the panel out again; this call requires
	// the panel to be inside a parent container.
	invalidate();
	getParent().validate();
    }

    /**
     * Deletes the selected entry, inserts it at newIndex and reselects it. For example, with a, b,
     * c, d and index 1 selected, newIndex 2 gives a, c, b, d, which swaps b and c.
     */
    private synchronized void moveItem(List theList, int newIndex) {
	int index = theList.getSelectedIndex();
	String selectedItem = theList.getSelectedItem();
	theList.delItem(index);
	theList.addItem(selectedItem, newIndex);
	theList.select(newIndex);
	theList.makeVisible(newIndex);
	updateButtons();
    }

    /**
     * Add follows the available-list selection. Remove and both order buttons follow the member
     * selection, and then the end positions turn off one direction. For example, with four
     * members, index 3 disables down and index 0 disables up; with a single member, both are off.
     */
    private synchronized void updateButtons() {
	if (availableList.getSelectedIndex() == -1) {
	    addButton.disable();
	} else {
	    addButton.enable();
	}

	if (memberList.getSelectedIndex() == -1) {
	    removeButton.disable();
	    upButton.disable();
	    // Each change to an order button's enabled state is paired with an image passed to द: the
	    // normal image when enabled and the disabled image when not.
	    upButton.द(upDisabledIcon);
	    downButton.disable();
	    downButton.द(downDisabledIcon);
	} else {
	    removeButton.enable();
	    upButton.enable();
	    upButton.द(upIcon);
	    downButton.enable();
	    downButton.द(downIcon);
	    if (memberList.getSelectedIndex() == 
		    (memberList.countItems() -1))  {
		downButton.disable();
		downButton.द(downDisabledIcon);
	    }
	    if (memberList.getSelectedIndex() == 0)  {
		upButton.disable();
		upButton.द(upDisabledIcon);
	    }
	}

	// Reset the order panel location before laying out again
	orderPanel.move(0,0);
	invalidate();
	// The parent check lets this method run from buildUI, before the panel has been added to a
	// container.
	if (getParent() != null) {
	    getParent().validate();
	}
    }
}
