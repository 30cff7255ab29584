/*
 * Builds one list row for a match entry and reuses that single panel for every row of the list.
 * The constructor lays out a west panel (image plus label), an east panel (image plus label) and a
 * center panel of three text lines inside a BorderLayout, then styles every part once from the
 * theme entries stored under this renderer's toString() key. For each item, createComponent copies
 * an AnswerOptionList's fields into those labels, picks both images by one-based index with a
 * fallback image, and sizes the panels from the display width. It then sets or clears focus on the
 * row and its labels together.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Renders the match row of the member's invite screen.
 * 
 *
 */
final class AnswerInviteMatchRenderer extends Panel implements ListCellRenderer {
  
  /**
   * The east side image.
   */
  private Label selectedTitleArea;

  /**
   * The west side image.
   */
  private Label titleArea;

  /**
   * Text from the item's east value; it shares the east panel with the east image.
   */
  private Label eastLabel;

  /**
   * Text from the item's west value; it shares the west panel with the west image.
   */
  private Label westLabel;
  /**
   * The first line of the center panel.
   */
  private  Label firstLabel;
  /**
   * The second line of the center panel (date and time).
   */
  private  Label secondLabel;

  /**
   * The third line of the center panel.
   */
  private  Label thirdLabel;
  /**
   * The main panel.
   */
  private Panel contentPanel;
  
  /**
   * The center panel.
   */
  private Panel datePanel;
  
  /**
   * The west panel.
   */
  private Panel westPanel;

  /**
   * The east panel.
   */
  private Panel eastPanel;
  
  /**
   * Screen that supplies the midlet, the image array and the fallback image used by the
   * constructor and createComponent.
   */
  private final UpdateScreen3 owner;
  /**
   * Builds the row and styles it from the theme.
   **/
  public AnswerInviteMatchRenderer(UpdateScreen3 owner) {

    this.owner  = owner;
     
    firstLabel = new Label("");
    secondLabel = new Label("");
    thirdLabel = new Label("");
    contentPanel = new Panel();
    datePanel =new Panel();
    westPanel =new Panel();
    eastPanel =new Panel();
    titleArea = new Label("");
    selectedTitleArea = new Label("");
    westLabel =new Label("");
    eastLabel =new Label("");
    // Set layout align types for the labels. 
    titleArea.setAlignment(1);
    // Each side's image and label share one alignment value, 1 on the west and 3 on the east,
    // while the three center lines all take 4.
    selectedTitleArea.setAlignment(3);
    westLabel.setAlignment(1);
    eastLabel.setAlignment(3);
    firstLabel.setAlignment(4);
    secondLabel.setAlignment(4);
    thirdLabel.setAlignment(4);
    
    datePanel =new Panel(new FlowLayout(2));
    datePanel.add(firstLabel);
    datePanel.add(secondLabel);
    datePanel.add(thirdLabel);

    westPanel =new Panel(new FlowLayout(2));
    westPanel.add(titleArea);
    westPanel.add(westLabel);
    
    eastPanel =new Panel(new FlowLayout(2));
    eastPanel.add(selectedTitleArea);
    eastPanel.add(eastLabel);

    // Center gets whatever width is left between West and East; createComponent later sets the
    // three widths explicitly.
    contentPanel.setLayout(new BorderLayout());
    contentPanel.add("West", westPanel);
    contentPanel.add("East", eastPanel);
    contentPanel.add("Center", datePanel);
    
    setCellRenderer(true);
    setLayout(new FlowLayout(1));
    
    // add components
    add(contentPanel);
    
    // listener is only another name for this, so every style call below changes this renderer and
    // its own labels.
    AnswerInviteMatchRenderer listener= this;
    
    // Apply the theme styles.
    Theme theme = (Theme) UpdateScreen3.getMidlet(this.owner).getModel().getTheme();
    // The key is toString(), which returns "UpdateScreen", so these are the same theme entries the
    // other screen renderers read.
    Hashtable styleMap = theme.getStyles(listener.toString());
   
    // The row itself is styled from the titleArea keys, each read in a plain form for the normal
    // style and a sel# form for the selected style.
    String s =(String)styleMap.get("titleArea.bgColor");
    listener.getNormalStyle().setBgColor(ColorParser.parseColor(s, 16));
    String s1 =(String)styleMap.get("titleArea.sel#bgColor");
    listener.getSelectedStyle().setBgColor(ColorParser.parseColor(s1, 16));
    
    String s2 =(String)styleMap.get("titleArea.fgColor");
    listener.getNormalStyle().setFgColor(ColorParser.parseColor(s2, 16));
    String s3 =(String)styleMap.get("titleArea.sel#fgColor");
    listener.getSelectedStyle().setFgColor(ColorParser.parseColor(s3, 16));
    
    // Unlike the labels below, the row keeps the theme's transparency, since nothing later
    // overwrites it.
    String s4 =(String)styleMap.get("titleArea.transparency");
    listener.getNormalStyle().setTransparency(ColorParser.parseValue(s4));
    String s5 =(String)styleMap.get("titleArea.sel#transparency");
    listener.getSelectedStyle().setTransparency(ColorParser.parseValue(s5));
     
    Font font =(Font)styleMap.get("titleArea.font");
    listener.getNormalStyle().setFont(font);
    Font font1 =(Font)styleMap.get("titleArea.sel#font");
    listener.getSelectedStyle().setFont(font1);
    
    Border border =(Border)styleMap.get("titleArea.border");
    listener.getNormalStyle().setBorder(border);
    Border border1 =(Border)styleMap.get("titleArea.sel#border");
    listener.getSelectedStyle().setBorder(border1);
    
    //--------First label ----------
    if(listener.firstLabel !=null){
          // One key feeds both the normal and selected style, so selecting the row does not change
          // this line's colours or font; transparency is fixed at 0 rather than taken from the
          // theme.
          String firstLabelbgColor =(String)styleMap.get("firstLabel.bgColor");
          listener.firstLabel.getNormalStyle().setBgColor(ColorParser.parseColor(firstLabelbgColor, 16));
          listener.firstLabel.getSelectedStyle().setBgColor(ColorParser.parseColor(firstLabelbgColor, 16));
        
          String firstLabelfgColor =(String)styleMap.get("firstLabel.fgColor");
          listener.firstLabel.getNormalStyle().setFgColor(ColorParser.parseColor(firstLabelfgColor, 16));
          listener.firstLabel.getSelectedStyle().setFgColor(ColorParser.parseColor(firstLabelfgColor, 16));
        
          Font firstLabelfont =(Font)styleMap.get("firstLabel.font");
          listener.firstLabel.getNormalStyle().setFont(firstLabelfont);
          listener.firstLabel.getSelectedStyle().setFont(firstLabelfont);
          
          listener.firstLabel.getNormalStyle().setTransparency(0);
          listener.firstLabel.getSelectedStyle().setTransparency(0);
    }
    //----------Second label ----
    if(listener.secondLabel !=null){
          String secondLabelbgColor =(String)styleMap.get("secondLabel.bgColor");
          listener.secondLabel.getNormalStyle().setBgColor(ColorParser.parseColor(secondLabelbgColor, 16));
          listener.secondLabel.getSelectedStyle().setBgColor(ColorParser.parseColor(secondLabelbgColor, 16));
    
          String secondLabelfgColor =(String)styleMap.get("secondLabel.fgColor");
          listener.secondLabel.getNormalStyle().setFgColor(ColorParser.parseColor(secondLabelfgColor, 16));
          listener.secondLabel.getSelectedStyle().setFgColor(ColorParser.parseColor(secondLabelfgColor, 16));
        
          Font secondLabelfont =(Font)styleMap.get("secondLabel.font");
          listener.secondLabel.getNormalStyle().setFont(secondLabelfont);
          listener.secondLabel.getSelectedStyle().setFont(secondLabelfont);
          
          listener.secondLabel.getNormalStyle().setTransparency(0);
          listener.secondLabel.getSelectedStyle().setTransparency(0);
    }
    
    //--------Third label-----//
    if(listener.thirdLabel !=null){
          String thirdLabelbgColor =(String)styleMap.get("thirdLabel.bgColor");
          listener.thirdLabel.getNormalStyle().setBgColor(ColorParser.parseColor(thirdLabelbgColor, 16));
          listener.thirdLabel.getSelectedStyle().setBgColor(ColorParser.parseColor(thirdLabelbgColor, 16));
    
          String thirdLabelfgColor =(String)styleMap.get("thirdLabel.fgColor");
          listener.thirdLabel.getNormalStyle().setFgColor(ColorParser.parseColor(thirdLabelfgColor, 16));
          listener.thirdLabel.getSelectedStyle().setFgColor(ColorParser.parseColor(thirdLabelfgColor, 16));
        
          Font thirdLabelfont =(Font)styleMap.get("thirdLabel.font");
          listener.thirdLabel.getNormalStyle().setFont(thirdLabelfont);
          listener.thirdLabel.getSelectedStyle().setFont(thirdLabelfont);
          
          listener.thirdLabel.getNormalStyle().setTransparency(0);
          listener.thirdLabel.getSelectedStyle().setTransparency(0);
    }

    //--------titleArea -----//
    if(listener.titleArea !=null){
          // This label reads the thirdLabel keys, as do selectedTitleArea, westLabel and eastLabel
          // below, so editing the thirdLabel theme entries restyles all four side labels together
          // with the third center line.
          String titleAreabgColor =(String)styleMap.get("thirdLabel.bgColor");
          listener.titleArea.getNormalStyle().setBgColor(ColorParser.parseColor(titleAreabgColor, 16));
          listener.titleArea.getSelectedStyle().setBgColor(ColorParser.parseColor(titleAreabgColor, 16));
    
          String titleAreafgColor =(String)styleMap.get("thirdLabel.fgColor");
          listener.titleArea.getNormalStyle().setFgColor(ColorParser.parseColor(titleAreafgColor, 16));
          listener.titleArea.getSelectedStyle().setFgColor(ColorParser.parseColor(titleAreafgColor, 16));
        
          Font titleAreafont =(Font)styleMap.get("thirdLabel.font");
          listener.titleArea.getNormalStyle().setFont(titleAreafont);
          listener.titleArea.getSelectedStyle().setFont(titleAreafont);
          
          listener.titleArea.getNormalStyle().setTransparency(0);
          listener.titleArea.getSelectedStyle().setTransparency(0);
    }
    
    //-------selectedtitleArea -----//
    if(listener.selectedTitleArea !=null){
          String selectedtitleArebgColor =(String)styleMap.get("thirdLabel.bgColor");
          listener.selectedTitleArea.getNormalStyle().setBgColor(ColorParser.parseColor(selectedtitleArebgColor, 16));
          listener.selectedTitleArea.getSelectedStyle().setBgColor(ColorParser.parseColor(selectedtitleArebgColor, 16));
    
          String selectedtitleArefgColor =(String)styleMap.get("thirdLabel.fgColor");
          listener.selectedTitleArea.getNormalStyle().setFgColor(ColorParser.parseColor(selectedtitleArefgColor, 16));
          listener.selectedTitleArea.getSelectedStyle().setFgColor(ColorParser.parseColor(selectedtitleArefgColor, 16));
        
          Font selectedtitleArefont =(Font)styleMap.get("thirdLabel.font");
          listener.selectedTitleArea.getNormalStyle().setFont(selectedtitleArefont);
          listener.selectedTitleArea.getSelectedStyle().setFont(selectedtitleArefont);
          
          listener.selectedTitleArea.getNormalStyle().setTransparency(0);
          listener.selectedTitleArea.getSelectedStyle().setTransparency(0);
    }
    //---------West Label --------//
    if(listener.westLabel !=null){
          String westLabelbgColor =(String)styleMap.get("thirdLabel.bgColor");
          listener.westLabel.getNormalStyle().setBgColor(ColorParser.parseColor(westLabelbgColor, 16));
          listener.westLabel.getSelectedStyle().setBgColor(ColorParser.parseColor(westLabelbgColor, 16));
    
          String westLabelfgColor =(String)styleMap.get("thirdLabel.fgColor");
          listener.westLabel.getNormalStyle().setFgColor(ColorParser.parseColor(westLabelfgColor, 16));
          listener.westLabel.getSelectedStyle().setFgColor(ColorParser.parseColor(westLabelfgColor, 16));
        
          Font westLabelfont =(Font)styleMap.get("thirdLabel.font");
          listener.westLabel.getNormalStyle().setFont(westLabelfont);
          listener.westLabel.getSelectedStyle().setFont(westLabelfont);
          
          listener.westLabel.getNormalStyle().setTransparency(0);
          listener.westLabel.getSelectedStyle().setTransparency(0);
    }
    //---------East Label -----//
    if(listener.eastLabel !=null){
      String eastLabelbgColor =(String)styleMap.get("thirdLabel.bgColor");
      listener.eastLabel.getNormalStyle().setBgColor(ColorParser.parseColor(eastLabelbgColor, 16));
      listener.eastLabel.getSelectedStyle().setBgColor(ColorParser.parseColor(eastLabelbgColor, 16));

      String eastLabelfgColor =(String)styleMap.get("thirdLabel.fgColor");
      listener.eastLabel.getNormalStyle().setFgColor(ColorParser.parseColor(eastLabelfgColor, 16));
      listener.eastLabel.getSelectedStyle().setFgColor(ColorParser.parseColor(eastLabelfgColor, 16));
    
      Font eastLabelfont =(Font)styleMap.get("thirdLabel.font");
      listener.eastLabel.getNormalStyle().setFont(eastLabelfont);
      listener.eastLabel.getSelectedStyle().setFont(eastLabelfont);
      
      listener.eastLabel.getNormalStyle().setTransparency(0);
      listener.eastLabel.getSelectedStyle().setTransparency(0);
    }
    
    
  }

  /** 
   * {@inheritDoc} 
   */
  public final Component createComponent(ListView event, Object value,  int curent, 
      boolean isSelected) {
     // With a null value the shared panel keeps the previous row's images and texts; only focus is
     // updated.
     if (value != null) {
      // A non-null value must be an AnswerOptionList, or this cast throws ClassCastException.
      AnswerOptionList rec = (AnswerOptionList) value;
      // Indices are one-based: a west index of "2" gives eventpos 1 and selects images[1].
      int eventpos =((ColorParser.parseValue(rec.getWestIndex())) - 1);
      int awaypos =((ColorParser.parseValue(rec.getEastIndex())) - 1);
      // A position of 0 or below, or at or past the array length, falls back to the last image, so
      // a value of "0" or one larger than the array shows that image.
      if ( eventpos >= 0 && eventpos <  UpdateScreen3.getImages(owner).length) {
        titleArea.setImage(UpdateScreen3.getImages(owner)[eventpos]);
      }else {
        titleArea.setImage(UpdateScreen3.getLastImage(owner));
       }
      if ( awaypos >= 0 && awaypos < UpdateScreen3.getImages(owner).length ) {
         selectedTitleArea.setImage(UpdateScreen3.getImages(owner)[awaypos]);
      } else {
         selectedTitleArea.setImage(UpdateScreen3.getLastImage(owner));
        }
        // The date-time string is split on a space, with part 0 used as the date and part 1 as the
        // time, so it needs both parts for the index [1] below; the two reformatted parts are
        // joined with a space on the second line.
        String date = ColorParser.formatDate(ColorParser.split(rec.getDateTime(),' ')[0], new int[]{2, 1, -1},
                                        '-', '/');
        String time = ColorParser. formatDate(ColorParser.split(rec.getDateTime(),' ')[1], new int[]{0, 1, -1},
                                             ':', ':');
        // Get&Set the values on the labels
        westLabel.setText(rec.getWest());
        eastLabel.setText(rec.getEast());
        firstLabel.setText(rec.getFirst());
        secondLabel.setText(date +" "+time);
        thirdLabel.setText(rec.getThird());
        // Center takes half the display and each side a quarter: for a 240-pixel display that is
        // 120, 60 and 60, with the content panel at 240.
        datePanel.setWidth(UpdateScreen3.getMidlet(owner).getDisplay().getWidth()/2);
        westPanel.setWidth(UpdateScreen3.getMidlet(owner).getDisplay().getWidth()/4);
        eastPanel.setWidth(UpdateScreen3.getMidlet(owner).getDisplay().getWidth()/4);
        contentPanel.setWidth(UpdateScreen3.getMidlet(owner).getDisplay().getWidth());
     }

      // Focus is given only when the list is active and this row is selected; the row and its
      // labels are switched together so a reused panel never keeps focus from another row.
      if (event.isActive() && isSelected) {
          setFocus(true);
          titleArea.setFocus(true);
          selectedTitleArea.setFocus(true);
          firstLabel.setFocus(true);
          secondLabel.setFocus(true);
          thirdLabel.setFocus(true);
      } else {
          setFocus(false);
          titleArea.setFocus(false);
          selectedTitleArea.setFocus(false);
          firstLabel.setFocus(false);
          secondLabel.setFocus(false);
          thirdLabel.setFocus(false);
      }
      return this;
  }
  
  /**
   * There is no component for an empty list.
   * @return null
   */
  public final Component createEmptyComponent() {
    // The list gets no separate component when it has no items.
    return(null);
  }
  
  /**
   * String representation.
   */
  public final String toString() {
    // Used as the theme lookup key in the constructor, so changing this string changes which style
    // entries the row reads.
    return("UpdateScreen");
  }

  
}
