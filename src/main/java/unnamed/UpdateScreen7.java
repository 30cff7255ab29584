package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.FlagIcons;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;
import com.valrenix.main.ListItem;

import java.util.Hashtable;

/**
 * A screen with three toggle panels in the centre and a column of submit, vote and cancel buttons
 * at the bottom. It also builds a box panel: a text area over OK and cancel buttons. The
 * constructor does not place the box panel in this screen's own layout.
 */
public final class UpdateScreen7 extends AppScreen {
    
    private TitleLabel titleLabel;
    
    private Panel contentArea;
    private Panel statusArea;
    
    private BoxArea boxArea;
    
    private InputHandler submitPanel;
    private InputHandler cancelPanel;
    private InputHandler votePanel;
    
    private CommandButton submitButton;
    private CommandButton voteButton;
    private CommandButton cancelButton;
    
    private CommandButton westButton;
    private CommandButton eastButton;
    
    private BorderPanel boxPanel;
    
    private Image submitImage;
    private Image submitsImage;
    private Image voteImage;
    private Image votesImage;
    private Image cancelImage;
    private Image cancelsImage;

    private Image titleImage;
    private Image titlesImage;
    private Image arrowImage;
    private Image descrImage;
    
    private Image footballImage;
    
    private Image lastImage;
    private Image[] images;
    
    /**
     * The steps must run in this order: build the widgets, add them to the layout, style them from
     * the theme, load images, link the buttons, then refresh. Each styling block is skipped when
     * its widget is null. A widget created after its block would therefore stay unstyled with no
     * error.
     */
    public UpdateScreen7(Midlet midlet, Hashtable texts) {
        super(midlet, texts);
        
        this.midlet.getDisplay().b_4();
        this.midlet.getDisplay().c_2();
        
        // titleLabel
        
        if(titleLabel == null) {
            titleLabel = new TitleLabel(InviteForm.createLabelTitle);
            
            titleLabel.a_10().b(0, 0, 0, 0);
            titleLabel.c_6().b(0, 0, 0, 0);
            
            titleLabel.k(4);
            titleLabel.l(1);
            
            titleLabel.b(true);
            titleLabel.h(false);
        }
        
        // submitPanel
        
        if(submitPanel == null) {
            // submitPanel and cancelPanel get the same margins and settings. Only the MessageFactory
            // differs, and the shared state object takes both action and item events.
            submitPanel = new EventPanel(this);
            submitPanel.l(5);
            
            submitPanel.a_10().b(5, 5, 0, 0);
            submitPanel.c_6().b(5, 5, 0, 0);
            
            submitPanel.a_10().a(0, 0, 0, 0);
            submitPanel.c_6().a(0, 0, 0, 0);
            submitPanel.a_10().e(0);
            submitPanel.c_6().e(0);
            
            submitPanel.n(false);
            submitPanel.setScrollVisible(false);
            submitPanel.h(true);
            
            submitPanel.a((MessageFactory)new UpdateScreen9(this));
            submitPanel.a((ActionListener)state);
            submitPanel.a((ItemListener)state);
        }
        
        // cancelPanel
        
        if(cancelPanel == null) {
            cancelPanel = new SecondaryToggleHandler(this);
            cancelPanel.l(5);
            
            cancelPanel.a_10().b(5, 5, 0, 0);
            cancelPanel.c_6().b(5, 5, 0, 0);
            
            cancelPanel.a_10().a(0, 0, 0, 0);
            cancelPanel.c_6().a(0, 0, 0, 0);
            cancelPanel.a_10().e(0);
            cancelPanel.c_6().e(0);
            
            cancelPanel.n(false);
            cancelPanel.setScrollVisible(false);
            cancelPanel.h(true);
            
            cancelPanel.a((MessageFactory)new UpdateScreen(this));
            cancelPanel.a((ActionListener)state);
            cancelPanel.a((ItemListener)state);
        }
        
        // votePanel
        
        if(votePanel == null) {
            // This first margin value is 0, not the 5 used by the other two panels. Unlike them,
            // votePanel also never has e called on either style.
            votePanel = new PrimaryToggleHandler(this);
            votePanel.l(5);
            
            votePanel.a_10().b(0, 5, 0, 0);
            votePanel.c_6().b(0, 5, 0, 0);

            votePanel.a_10().a(0, 0, 0, 0);
            votePanel.c_6().a(0, 0, 0, 0);
            
            votePanel.n(false);
            votePanel.setScrollVisible(false);
            votePanel.h(true);
            
            votePanel.a((MessageFactory)new VoteToggleHandler(this));
            votePanel.a((ActionListener)state);
            votePanel.a((ItemListener)state);
        }
        
        // submitButton
        
        if(submitButton == null) {
            // The three command buttons share one setup. Each registers state for both action and
            // item events. westButton and eastButton register only the action listener.
            submitButton = new CommandButton(LocalizedStrings.labelSubmit);
            submitButton.l(2);
            submitButton.k(4);
            submitButton.h(true);
            
            submitButton.a((ActionListener)state);
            submitButton.a((ItemListener)state);
        }
        
        // voteButton
        
        if(voteButton == null) {
            voteButton = new CommandButton(LocalizedStrings.labelMyChoice);
            voteButton.l(2);
            voteButton.k(4);
            voteButton.h(true);
            
            voteButton.a((ActionListener)state);
            voteButton.a((ItemListener)state);
        }
        
        // cancelButton
        
        if(cancelButton == null) {
            cancelButton = new CommandButton(LocalizedStrings.labelCancel);
            cancelButton.l(2);
            cancelButton.k(4);
            cancelButton.h(true);
            
            cancelButton.a((ActionListener)state);
            cancelButton.a((ItemListener)state);
        }
        
        // contentArea
        
        if(contentArea == null) {
            contentArea = new Panel();
            contentArea.a(new FlowLayout(2));
            
            contentArea.d(true);
            contentArea.n(true);
            
            // The three toggle panels are added to the centre area in this order: submit, cancel,
            // vote.
            contentArea.a_14(submitPanel);
            contentArea.a_14(cancelPanel);
            contentArea.a_14(votePanel);
        }
        
        // statusArea
        
        if(statusArea == null) {
            Panel row1 = null;
            Panel row2 = null;
            Panel row3 = null;
            
            // Each button sits in its own row panel, and the row carries the 1-pixel margins. The
            // three rows are then stacked in statusArea.
            row1 = new Panel(new FlowLayout2(4));
            row1.a_14(submitButton);
            
            row1.a_10().b(1, 1, 1, 1);
            row1.c_6().b(1, 1, 1, 1);
            
            row2 = new Panel(new FlowLayout2(4));
            row2.a_14(voteButton);
            
            row2.a_10().b(1, 1, 1, 1);
            row2.c_6().b(1, 1, 1, 1);
            
            row3 = new Panel(new FlowLayout2(4));
            row3.a_14(cancelButton);
            
            row3.a_10().b(1, 1, 1, 1);
            row3.c_6().b(1, 1, 1, 1);
            
            statusArea = new Panel();
            statusArea.a(new BoxLayout(1, 3));
            
            statusArea.a_10().b(0, 0, 0, 0);
            statusArea.c_6().b(0, 0, 0, 0);
            
            // Both styles of the status area get 255 here. Unlike the other widgets, the status
            // area's theme block below sets only the first style.
            statusArea.a_10().e(255);
            statusArea.c_6().e(255);
            statusArea.c(true);
            
            statusArea.a_14(row1);
            statusArea.a_14(row2);
            statusArea.a_14(row3);
        }
        
        // box screen
        
        if(boxPanel == null) {
            Panel southPanel = null;
            Panel centerPanel = null;
            
            // westButton carries the OK label and eastButton the cancel label.
            westButton = new CommandButton(LocalizedStrings.labelOk);
            westButton.a_10().b(1, 1, 5, 5);
            westButton.c_6().b(1, 1, 5, 5);
            westButton.k(4);
            westButton.h(true);
            westButton.a((ActionListener)state);
            
            eastButton = new CommandButton(LocalizedStrings.labelCancel);
            eastButton.a_10().b(1, 1, 5, 5);
            eastButton.c_6().b(1, 1, 5, 5);
            eastButton.k(4);
            eastButton.h(true);
            eastButton.a((ActionListener)state);
            
            boxArea = new BoxArea("");
            boxArea.h(true);
            boxArea.setScrollVisible(false);
            boxArea.c(false);
            
            southPanel = new Panel();
            southPanel.a(new BorderLayout());
            
            // These are the region names passed to BorderLayout. The box panel uses "West" and
            // "East" for the two buttons, "Center" for the text area, and "South" for the button
            // row under it.
            southPanel.a((Object)"West", (Component)westButton);
            southPanel.a((Object)"East", (Component)eastButton);
            
            centerPanel = new Panel();
            centerPanel.a(new BorderLayout());
            
            centerPanel.n(false);
            centerPanel.c(false);
            centerPanel.d(true);
            
            centerPanel.a((Object)"Center", (Component)boxArea);
            
            boxPanel = new BorderPanel();
            boxPanel.a(new BorderLayout());
            
            boxPanel.a((Object)"Center", (Component)centerPanel);
            boxPanel.a((Object)"South", (Component)southPanel);
        }
        
        a(titleLabel);
        
        // The title is set before the layout. "Center" and "South" are then filled with the toggle
        // panels and the button column.
        a(new BorderLayout());
        
        e(false);
        
        a((Object)"Center", (Component)contentArea);
        
        a((Object)"South", (Component)statusArea);
        
        // The settings table is looked up by toString(), so that return value is the theme key for
        // this screen. The model's theme must be a Theme, or the cast throws ClassCastException.
        Hashtable configSet = ((Theme) this.midlet.getModel().getTheme()).getSettings(toString());
        
        if(titleLabel != null) {
            String bgColor = (String)configSet.get("titleLabel.bgColor");
            
            titleLabel.a_10().a(ColorParser.parseInt(bgColor, 16));
            
            String fgColor = (String)configSet.get("titleLabel.fgColor");
            
            titleLabel.a_10().d(ColorParser.parseInt(fgColor, 16));
            
            // A Hashtable lookup for a missing key gives null. Calling byteValue() on it then
            // throws NullPointerException, so "titleLabel.bgType" must be in the theme. The same
            // holds for "contentArea.bgType", "contentArea.sel#bgType" and "boxTitle.bgType".
            Byte bgType = (Byte)configSet.get("titleLabel.bgType");
            
            titleLabel.a_10().a(bgType.byteValue());
            
            Font font = (Font)configSet.get("titleLabel.font");
            
            titleLabel.a_10().a(font);
            
            Border border = (Border)configSet.get("titleLabel.border");
            
            titleLabel.a_10().a(border);
            
            // Both styles of the title get the same five values. A change to one block must be
            // repeated in the other.
            Style style = titleLabel.a_10();
            Style sstyle = titleLabel.c_6();
            
            style.b(16777215);
            style.c(21913);
            style.c(1.0F);
            style.a(0.5F);
            style.b(0.5F);
            
            
            sstyle.b(16777215);
            sstyle.c(21913);
            sstyle.c(1.0F);
            sstyle.a(0.5F);
            sstyle.b(0.5F);
        }
        
        // submitButton, voteButton and cancelButton all read the same "commandButton.*" keys. Each
        // has three styles: plain, "sel#" and "press#". A key that holds the wrong type throws
        // ClassCastException at its cast.
        if(submitButton != null) {
            String bgColor = (String)configSet.get("commandButton.bgColor");
            
            submitButton.a_10().a(ColorParser.parseInt(bgColor, 16));
            
            String selBgColor = (String)configSet.get("commandButton.sel#bgColor");
            
            submitButton.c_6().a(ColorParser.parseInt(selBgColor, 16));
            
            String pressedBgColor = (String)configSet.get("commandButton.press#bgColor");
            
            submitButton.d_8().a(ColorParser.parseInt(pressedBgColor, 16));
            
            String fgColor = (String)configSet.get("commandButton.fgColor");
            
            submitButton.a_10().d(ColorParser.parseInt(fgColor, 16));
            
            String selFgColor = (String)configSet.get("commandButton.sel#fgColor");
            
            submitButton.c_6().d(ColorParser.parseInt(selFgColor, 16));
            
            String pressedFgColor = (String)configSet.get("commandButton.press#fgColor");
            
            submitButton.d_8().d(ColorParser.parseInt(pressedFgColor, 16));
            
            Font font = (Font)configSet.get("commandButton.font");
            
            submitButton.a_10().a(font);
            
            Font selfont = (Font)configSet.get("commandButton.sel#font");
        
            submitButton.c_6().a(selfont);
            
            Font pressedfont = (Font)configSet.get("commandButton.press#font");
        
            submitButton.d_8().a(pressedfont);
            
            Border border = (Border)configSet.get("commandButton.border");
            
            submitButton.a_10().a(border);
            
            Border selBorder = (Border)configSet.get("commandButton.sel#border");
            
            submitButton.c_6().a(selBorder);
            
            Border pressedBorder = (Border)configSet.get("commandButton.press#border");
            
            submitButton.d_8().a(pressedBorder);
        }

        if(voteButton != null) {
            String bgColor = (String)configSet.get("commandButton.bgColor");
            
            voteButton.a_10().a(ColorParser.parseInt(bgColor, 16));
            
            String selBgColor = (String)configSet.get("commandButton.sel#bgColor");
            
            voteButton.c_6().a(ColorParser.parseInt(selBgColor, 16));
            
            String pressedBgColor = (String)configSet.get("commandButton.press#bgColor");
            
            voteButton.d_8().a(ColorParser.parseInt(pressedBgColor, 16));
            
            String fgColor = (String)configSet.get("commandButton.fgColor");
            
            voteButton.a_10().d(ColorParser.parseInt(fgColor, 16));
            
            String selFgColor = (String)configSet.get("commandButton.sel#fgColor");
            
            voteButton.c_6().d(ColorParser.parseInt(selFgColor, 16));
            
            String pressedFgColor = (String)configSet.get("commandButton.press#fgColor");
            
            voteButton.d_8().d(ColorParser.parseInt(pressedFgColor, 16));
            
            Font font = (Font)configSet.get("commandButton.font");
            
            voteButton.a_10().a(font);
            
            Font selfont = (Font)configSet.get("commandButton.sel#font");
        
            voteButton.c_6().a(selfont);
            
            Font pressedfont = (Font)configSet.get("commandButton.press#font");
        
            voteButton.d_8().a(pressedfont);
            
            Border border = (Border)configSet.get("commandButton.border");
            
            voteButton.a_10().a(border);
            
            Border selBorder = (Border)configSet.get("commandButton.sel#border");
            
            voteButton.c_6().a(selBorder);
            
            Border pressedBorder = (Border)configSet.get("commandButton.press#border");
            
            voteButton.d_8().a(pressedBorder);
        }
        
        if(cancelButton != null) {
            String bgColor = (String)configSet.get("commandButton.bgColor");
            
            cancelButton.a_10().a(ColorParser.parseInt(bgColor, 16));
            
            String selBgColor = (String)configSet.get("commandButton.sel#bgColor");
            
            cancelButton.c_6().a(ColorParser.parseInt(selBgColor, 16));
            
            String pressedBgColor = (String)configSet.get("commandButton.press#bgColor");
            
            cancelButton.d_8().a(ColorParser.parseInt(pressedBgColor, 16));
            
            String fgColor = (String)configSet.get("commandButton.fgColor");
            
            cancelButton.a_10().d(ColorParser.parseInt(fgColor, 16));
            
            String selFgColor = (String)configSet.get("commandButton.sel#fgColor");
            
            cancelButton.c_6().d(ColorParser.parseInt(selFgColor, 16));
            
            String pressedFgColor = (String)configSet.get("commandButton.press#fgColor");
            
            cancelButton.d_8().d(ColorParser.parseInt(pressedFgColor, 16));
            
            Font font = (Font)configSet.get("commandButton.font");
            
            cancelButton.a_10().a(font);
            
            Font selfont = (Font)configSet.get("commandButton.sel#font");
        
            cancelButton.c_6().a(selfont);
            
            Font pressedfont = (Font)configSet.get("commandButton.press#font");
        
            cancelButton.d_8().a(pressedfont);
            
            Border border = (Border)configSet.get("commandButton.border");
            
            cancelButton.a_10().a(border);
            
            Border selBorder = (Border)configSet.get("commandButton.sel#border");
            
            cancelButton.c_6().a(selBorder);
            
            Border pressedBorder = (Border)configSet.get("commandButton.press#border");
            
            cancelButton.d_8().a(pressedBorder);
        }
        
        if(contentArea != null) {
            String bgColor = (String)configSet.get("contentArea.bgColor");
            
            contentArea.a_10().a(ColorParser.parseInt(bgColor, 16));
            
            // The second style reuses the plain "contentArea.bgColor", fgColor, font and border
            // keys. Only transparency and bgType have their own "sel#" keys here.
            String selBgColor = (String)configSet.get("contentArea.bgColor");
            
            contentArea.c_6().a(ColorParser.parseInt(selBgColor, 16));
            
            String fgColor = (String)configSet.get("contentArea.fgColor");
            
            contentArea.a_10().d(ColorParser.parseInt(fgColor, 16));
            
            String selFgColor = (String)configSet.get("contentArea.fgColor");
            
            contentArea.c_6().d(ColorParser.parseInt(selFgColor, 16));
            
            String transpValue = (String)configSet.get("contentArea.transparency");
            
            // Transparency is parsed without the radix 16 used for the colours.
            contentArea.a_10().e(ColorParser.parseInt(transpValue));
            
            String selTranspValue = (String)configSet.get("contentArea.sel#transparency");
            
            contentArea.c_6().e(ColorParser.parseInt(selTranspValue));
            
            Byte bgType = (Byte)configSet.get("contentArea.bgType");
            
            contentArea.a_10().a(bgType.byteValue());
            
            Byte selBgType = (Byte)configSet.get("contentArea.sel#bgType");
            
            contentArea.c_6().a(selBgType.byteValue());
            
            Font font = (Font)configSet.get("contentArea.font");
            
            contentArea.a_10().a(font);
            
            Font selfont = (Font)configSet.get("contentArea.font");
        
            contentArea.c_6().a(selfont);
            
            Border border = (Border)configSet.get("contentArea.border");
            
            contentArea.a_10().a(border);
            
            Border selBorder = (Border)configSet.get("contentArea.border");
            
            contentArea.c_6().a(selBorder);
            
            Style style = contentArea.a_10();
            Style sstyle = contentArea.c_6();
            
            // These five fixed values overwrite any matching ones from the theme for the content
            // area. Both styles get identical values.
            style.b(16777215);
            style.c(10066329);
            style.c(1.0F);
            style.a(0.5F);
            style.b(0.5F);
            
            
            sstyle.b(16777215);
            sstyle.c(10066329);
            sstyle.c(1.0F);
            sstyle.a(0.5F);
            sstyle.b(0.5F);
        }

        // Only the first style of the status area is themed. Its second style keeps what the
        // constructor set.
        if(statusArea != null) {
            String bgColor = (String)configSet.get("statusArea.bgColor");
            
            statusArea.a_10().a(ColorParser.parseInt(bgColor, 16));
            
            String fgColor = (String)configSet.get("statusArea.fgColor");
            
            statusArea.a_10().d(ColorParser.parseInt(fgColor, 16));
            
            Font font = (Font)configSet.get("statusArea.font");
            
            statusArea.a_10().a(font);
            
            Border border = (Border)configSet.get("statusArea.border");
            
            statusArea.a_10().a(border);
        }

        // box screen
        
        if(boxPanel != null) {
            // boxPanel
            
            String bgColor = (String)configSet.get("boxTitle.bgColor");
            
            // The box title styling reaches the target through boxPanel.a_21(), so it needs
            // boxPanel built first.
            boxPanel.a_21().a_10().a(ColorParser.parseInt(bgColor, 16));
            
            String fgColor = (String)configSet.get("boxTitle.fgColor");
            
            boxPanel.a_21().a_10().d(ColorParser.parseInt(fgColor, 16));
            
            Byte bgType = (Byte)configSet.get("boxTitle.bgType");
            
            boxPanel.a_21().a_10().a(bgType.byteValue());
            
            Font font = (Font)configSet.get("boxTitle.font");
            
            boxPanel.a_21().a_10().a(font);
            
            Style style = boxPanel.a_21().a_10();
            Style sstyle = boxPanel.a_21().c_6();
            
            style.b(16777215);
            style.c(21913);
            style.c(1.0F);
            style.a(0.5F);
            style.b(0.5F);
            
            sstyle.b(16777215);
            sstyle.c(21913);
            sstyle.c(1.0F);
            sstyle.a(0.5F);
            sstyle.b(0.5F);
            // boxArea
            
            if(boxArea != null) {
                // The text area's two styles get identical values, each read once from the
                // "boxArea.*" keys.
                String areaBgColor = (String)configSet.get("boxArea.bgColor");
                
                boxArea.a_10().a(ColorParser.parseInt(areaBgColor, 16));
                boxArea.c_6().a(ColorParser.parseInt(areaBgColor, 16));
                
                String areaFgColor = (String)configSet.get("boxArea.fgColor");
                
                boxArea.a_10().d(ColorParser.parseInt(areaFgColor, 16));
                boxArea.c_6().d(ColorParser.parseInt(areaFgColor, 16));
                
                Font areaFont = (Font)configSet.get("boxArea.font");
                
                boxArea.a_10().a(areaFont);
                boxArea.c_6().a(areaFont);
                
                Border areaBorder = (Border)configSet.get("boxArea.border");
                
                boxArea.a_10().a(areaBorder);
                boxArea.c_6().a(areaBorder);
            }
            // westButton
            
            if(westButton != null) {
                // westButton and eastButton share the "boxButton.*" keys, kept apart from the
                // "commandButton.*" keys used by the three main buttons.
                String westBgColor = (String)configSet.get("boxButton.bgColor");
                
                westButton.a_10().a(ColorParser.parseInt(westBgColor, 16));
                
                String westSelBgColor = (String)configSet.get("boxButton.sel#bgColor");
                
                westButton.c_6().a(ColorParser.parseInt(westSelBgColor, 16));
                
                String westPressedBgColor = (String)configSet.get("boxButton.press#bgColor");
                
                westButton.d_8().a(ColorParser.parseInt(westPressedBgColor, 16));
                
                String westFgColor = (String)configSet.get("boxButton.fgColor");
                
                westButton.a_10().d(ColorParser.parseInt(westFgColor, 16));
                
                String westSelFgColor = (String)configSet.get("boxButton.sel#fgColor");
                
                westButton.c_6().d(ColorParser.parseInt(westSelFgColor, 16));
                
                String westPressedFgColor = (String)configSet.get("boxButton.press#fgColor");
                
                westButton.d_8().d(ColorParser.parseInt(westPressedFgColor, 16));
                
                Font westFont = (Font)configSet.get("boxButton.font");
                
                westButton.a_10().a(westFont);
                
                Font westSelFont = (Font)configSet.get("boxButton.sel#font");
                
                westButton.c_6().a(westSelFont);
                
                Font westPressedFont = (Font)configSet.get("boxButton.press#font");
                
                westButton.d_8().a(westPressedFont);
                
                Border westBorder = (Border)configSet.get("boxButton.border");
                
                westButton.a_10().a(westBorder);
                
                Border westSelBorder = (Border)configSet.get("boxButton.sel#border");
                
                westButton.c_6().a(westSelBorder);
                
                Border westPressedBorder = (Border)configSet.get("boxButton.press#border");
                
                westButton.d_8().a(westPressedBorder);
            }
            // eastButton
            
            if(eastButton != null) {
                String eastBgColor = (String)configSet.get("boxButton.bgColor");
                
                eastButton.a_10().a(ColorParser.parseInt(eastBgColor, 16));
                
                String eastSelBgColor = (String)configSet.get("boxButton.sel#bgColor");
                
                eastButton.c_6().a(ColorParser.parseInt(eastSelBgColor, 16));
                
                String eastPressedBgColor = (String)configSet.get("boxButton.press#bgColor");
                
                eastButton.d_8().a(ColorParser.parseInt(eastPressedBgColor, 16));
                
                String eastFgColor = (String)configSet.get("boxButton.fgColor");
                
                eastButton.a_10().d(ColorParser.parseInt(eastFgColor, 16));
                
                String eastSelFgColor = (String)configSet.get("boxButton.sel#fgColor");
                
                eastButton.c_6().d(ColorParser.parseInt(eastSelFgColor, 16));
                
                String eastPressedFgColor = (String)configSet.get("boxButton.press#fgColor");
                
                eastButton.d_8().d(ColorParser.parseInt(eastPressedFgColor, 16));
                
                Font eastFont = (Font)configSet.get("boxButton.font");
                
                eastButton.a_10().a(eastFont);
                
                Font eastSelFont = (Font)configSet.get("boxButton.sel#font");
                
                eastButton.c_6().a(eastSelFont);
                
                Font eastPressedFont = (Font)configSet.get("boxButton.press#font");
                
                eastButton.d_8().a(eastPressedFont);
                
                Border eastBorder = (Border)configSet.get("boxButton.border");
                
                eastButton.a_10().a(eastBorder);
                
                Border eastSelBorder = (Border)configSet.get("boxButton.sel#border");
                
                eastButton.c_6().a(eastSelBorder);
                
                Border eastPressedBorder = (Border)configSet.get("boxButton.press#border");
                
                eastButton.d_8().a(eastPressedBorder);
            }
        }
        // this
        
        String bgColor = (String)configSet.get("bgColor");
        
        // The screen's own colours come from the bare "bgColor" and "fgColor" keys, with no
        // prefix. The variable named selfgColor holds the plain "fgColor" value and is applied to
        // the first style.
        a_10().a(ColorParser.parseInt(bgColor, 16));
        
        String selfgColor = (String)configSet.get("fgColor");
        
        a_10().d(ColorParser.parseInt(selfgColor, 16));
        
        // images
        
        Theme theme = (Theme) this.midlet.getModel().getTheme();
        
        // Each state of a button has a pair of images, such as submitImage and submitsImage. Only
        // the first of each pair is attached below. The second is kept for the accessors.
        submitImage = loadImage(theme, "submitImage");
        submitsImage = loadImage(theme, "submitsImage");
        
        voteImage = loadImage(theme, "voteImage");
        votesImage = loadImage(theme, "votesImage");
        
        cancelImage = loadImage(theme, "cancelImage");
        cancelsImage = loadImage(theme, "cancelsImage");
        
        titleImage = loadImage(theme, "titleImage");
        titlesImage = loadImage(theme, "titlesImage");
        
        arrowImage = loadImage(theme, "arrowImage");
        descrImage = loadImage(theme, "descrImage");
        // These three results are not stored.
        loadImage(theme, "descrsImage");
        loadImage(theme, "optionImage");
        loadImage(theme, "optionsImage");
        footballImage = loadImage(theme, "footballImage");
        
        // One image is loaded per entry in FlagIcons.flagIcons, in the same order.
        images = new Image[FlagIcons.flagIcons.length];
        
        for(int i = 0; i < images.length; i++) {
            images[i] = loadImage(theme, FlagIcons.flagIcons[i]);
        }
        
        // This holds the image for the final flag entry; with 5 entries it is images[4]. If
        // flagIcons is empty, this throws ArrayIndexOutOfBoundsException, so the list needs at
        // least one entry.
        lastImage = images[images.length - 1];
        
        if(submitButton != null) {
            submitButton.a(submitImage);
        }
        
        if(voteButton != null) {
            voteButton.a(voteImage);
        }
        
        if(cancelButton != null) {
            cancelButton.a(cancelImage);
        }
        
        // focus navigation between the command buttons
        
        if(submitButton != null) {
            // j links submit to vote, vote to cancel, and cancel to itself. i links cancel to
            // vote, vote to submit, and submit to itself. All three buttons pass votePanel to both
            // h and g. The links refer to the other buttons, so all three must exist before any
            // are linked.
            submitButton.j(voteButton);
            submitButton.i(submitButton);
            submitButton.h(votePanel);
            submitButton.g(votePanel);
        }
        
        if(voteButton != null) {
            voteButton.j(cancelButton);
            voteButton.i(submitButton);
            voteButton.h(votePanel);
            voteButton.g(votePanel);
        }
        
        if(cancelButton != null) {
            cancelButton.j(cancelButton);
            cancelButton.i(voteButton);
            cancelButton.h(votePanel);
            cancelButton.g(votePanel);
        }
        
        // refresh() writes into the form, so the form must hold an InviteForm by now. Its entries
        // array needs at least three slots, or this throws.
        refresh();
    }
    
    /**
     * The work is wrapped in a task and handed to the display rather than done inline.
     * closePicker, reset, showAlert and updateImage do the same.
     */
    public final void postRefreshTask() {
        FrameRefreshTask showContentTask = new FrameRefreshTask(this);
        midlet.getDisplay().a(showContentTask);
    }
    
    /**
     * The reset task is only handed to the display. The controller is closed straight after on
     * this thread, and that needs a GameController in controller, or a ClassCastException or
     * NullPointerException follows.
     */
    public final void closePicker() {
        GameResetTask resetRunnable2 = new GameResetTask(this);
        midlet.getDisplay().a(resetRunnable2);
        
        ((GameController) super.controller).close();
    }
    
    public final String getLeftLabel() {
        return LocalizedStrings.labelSubmit;
    }
    
    public final String getRightLabel() {
        return LocalizedStrings.labelCancel;
    }
    
    /**
     * When form is null a new InviteForm is returned but not stored. Every call made while form is
     * still null returns a different instance. createController and createState behave the same
     * way.
     */
    public final LocalizedStrings createForm(Hashtable texts) {
        
        if(form == null) {
            return new InviteForm(texts);
        }
        
        return form;
    }
    
    public final BackgroundWorker createController() {

        if(super.controller == null) {
            return new GameController(this);
        }
        
        return super.controller;
    }
    
    /**
     * The new state adapter is built around createController(). That result must be a
     * GameController, or the cast throws ClassCastException.
     */
    public final ListItem createState() {
        
        if(state == null) {
            return new ListenerAdapter((GameController)createController());
        }
        
        return state;
    }
    
    public final void reset() {
        ResetTask2 resetRunnable6 = new ResetTask2(this);
        midlet.getDisplay().a(resetRunnable6);
    }
    
    /**
     * This method does nothing on this screen.
     */
    public final void reload() {
    }
    
    /**
     * Each call replaces inviteEntry, primaryEntry and all three entries with new objects.
     * Anything that still holds the old ones is not updated. The final numeric arguments go into
     * the slots in the order 1, 0, 2, not in slot order.
     */
    public final void refresh() {
        
        ((InviteForm) form).inviteEntry = new TimeRecord(LocalizedStrings.labelStadium, new String(),
        LocalizedStrings.labelDate + " / " + LocalizedStrings.labelTime,
        LocalizedStrings.labelTeam1, LocalizedStrings.labelTeam2, 1, 4);

        ((InviteForm) form).primaryEntry = new ListEntry(LocalizedStrings.hintGameDescription, 3, 4);

        ((InviteForm) form).entries[0] =
        new ListEntry(LocalizedStrings.labelTeam1Wins, 2, 4, 1);

        ((InviteForm) form).entries[1] =
        new ListEntry(LocalizedStrings.labelTeam2Wins, 2, 4, 0);

        ((InviteForm) form).entries[2] =
        new ListEntry(LocalizedStrings.labelNullGame, 2, 4, 2);

        // The reset is handed on through reset() after the entries are replaced, so the posted
        // task sees the new ones.
        reset();
    }
    
    /**
     * The form value is read once, and that same object is passed to every entry. Null entries are
     * skipped. primaryEntry is not given the value: when it is present, the form's selection is
     * cleared to null instead.
     */
    public final void dispose() {
        
        Object value = ((InviteForm) form).getValue();

        if(((InviteForm) form).inviteEntry != null) {
            ((InviteForm) form).inviteEntry.update(value);
        }

        if(((InviteForm) form).primaryEntry != null) {
            ((InviteForm) form).setTitle((String)null);
        }

        if(((InviteForm) form).entries[0] != null) {
            ((InviteForm) form).entries[0].applyData(value);
        }

        if(((InviteForm) form).entries[1] != null) {
            ((InviteForm) form).entries[1].applyData(value);
        }

        if(((InviteForm) form).entries[2] != null) {
            ((InviteForm) form).entries[2].applyData(value);
        }
    }
    
    /**
     * The alert constructor takes the message before the title. This order must be kept when
     * passing the two strings on.
     */
    public final void showAlert(String title, String message) {
        
        StatusUpdateTask updateScreenAlert = new StatusUpdateTask(this, message, title);
        midlet.getDisplay().a(updateScreenAlert);
    }
    
    /**
     * The image is not changed here. A task holding the flag and the image is handed to the
     * display.
     */
    private void updateImage(boolean visible, Image image) {
        TitleImageTask imageUpdateTask = new TitleImageTask(this, visible, image);
        midlet.getDisplay().a(imageUpdateTask);
    }
    
    public final void setTitleImageEnabled(boolean value) {
        updateImage(value, titleImage);
    }
    
    public final void setTitlesImageEnabled(boolean value) {
        updateImage(value, titlesImage);
    }
    
    /**
     * Shows this screen. FrameRefreshTask runs it on the display.
     */
    public final void update() {
        show();
    }
    
    /**
     * The workers' names for setTitleImageEnabled and setTitlesImageEnabled.
     */
    public final void setBusy(boolean value) {
        setTitleImageEnabled(value);
    }
    
    public final void setFailed(boolean value) {
        setTitlesImageEnabled(value);
    }
    
    /**
     * Lays out and repaints the refilled lists without showing the screen, which reset() also
     * does from the constructor.
     */
    public final void loadContent() {
        revalidate();
    }
    
    public final void showScreen() {
        repaint();
    }
    
    /**
     * This string is the key that selects this screen's theme settings in the constructor.
     * Changing it makes the constructor read a different settings table.
     */
    public final String toString() {
        return "UpdateScreen";
    }
    
    /**
     * These static accessors let other classes in the package read this screen's private and
     * inherited fields through an instance. Many numbered ones return the same field: every
     * getMidletN returns midlet and every getModelN returns form.
     */
    static InputHandler getSubmitPanel(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.submitPanel;
    }
    
    static InputHandler getCancelPanel(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.cancelPanel;
    }
    
    static InputHandler getVotePanel(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.votePanel;
    }
    
    static Midlet getMidlet(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static CommandButton getCancelButton(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.cancelButton;
    }
    
    static Midlet getMidlet2(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet3(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet4(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet5(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet6(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static LocalizedStrings getModel2(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel3(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel4(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel5(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel6(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel7(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static Midlet getMidlet7(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet8(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static BoxArea getBoxArea(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.boxArea;
    }
    
    static BorderPanel getBoxPanel(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.boxPanel;
    }
    
    static TitleLabel getTitleLabel(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.titleLabel;
    }
    
    static Midlet getMidlet9(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Image getDescrImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.descrImage;
    }
    
    static Image getArrowImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.arrowImage;
    }
    
    static Midlet getMidlet10(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet11(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Image[] getImages(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.images;
    }
    
    static Image getLastImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.lastImage;
    }
    
    static Image getFootballImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.footballImage;
    }
    
    static Midlet getMidlet12(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet13(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet14(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet15(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet16(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static CommandButton getSubmitButton(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.submitButton;
    }
    
    static Image getSubmitsImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.submitsImage;
    }
    
    static Image getCancelsImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.cancelsImage;
    }
    
    static CommandButton getVoteButton(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.voteButton;
    }
    
    static Image getVotesImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.votesImage;
    }
    
    static Image getSubmitImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.submitImage;
    }
    
    static Image getCancelImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.cancelImage;
    }
    
    static Image getVoteImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.voteImage;
    }
    
    /**
     * This returns the inherited leftCommand field.
     */
    static NamedItem getLeftCommand(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.leftCommand;
    }
    
    static LocalizedStrings getModel8(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel9(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel10(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel11(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel12(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel13(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel14(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel15(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel16(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel17(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel18(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel19(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel20(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    /**
     * Despite its name, this returns the inherited rightCommand field.
     */
    static NamedItem getHandlerBase(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.rightCommand;
    }
    
    static Midlet getMidlet17(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static CommandButton getWestButton(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.westButton;
    }
    
    static CommandButton getEastButton(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.eastButton;
    }
    
    static Midlet getMidlet18(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet19(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet20(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet21(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet22(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet23(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet24(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet25(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static LocalizedStrings getModel21(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel22(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static Midlet getMidlet26(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet27(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet28(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet29(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet30(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet31(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static LocalizedStrings getModel23(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel24(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static Midlet getMidlet32(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet33(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static LocalizedStrings getModel25(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
}
