package unnamed;

/**
 * This class defines a filtered textfield for use in a forms.
 * 
 *
 */
public final class FilteredTextField extends TextInputBase 
     implements ItemListener
{
  /**
   * The hint text shown when the field contains no actual text.
   */
  private String filteredText;

  /**
   * Array for saving original items while creating the disabling/enabling
   * swapped sets of items.
   */
  private NamedItem[] savedItems;
  /**
   * The characters to strip from the text when the text is set.
   */
  private char[] stripChars = { '\t', '\b', '\n', '\r' };

  /**
   * Unused flag.
   */
  private boolean unusedFlag = false;
  
  /**
   * Blocks the textfield so that it not 
   * available for direct editing
   */
  private static boolean blocked = false;
  
  /**
   * Specifies whether the first item is added back after swapping.
   */
  private static boolean saveFirst = true;

  /**
   * Specifies whether the second item is added back after swapping.
   */
  private static boolean saveSecond = true;
  
  /**
   * Number of constructed FilteredTextFields
   */
  private static int instanceCount = 0;


  private static int ignoredKey = Integer.MIN_VALUE;
  
  
  /**
   * Constructs a filtered textfield with the specified text.
   *
   * @param newFilteredText the text passed to the base text input
   */
  public FilteredTextField(String newFilteredText) {
    super(newFilteredText);
    ++instanceCount;
  }

  
  /**
   * Constructs an empty filtered textfield.
   */
  public FilteredTextField() {
    ++instanceCount;
  }


  /**
   * Passes key release events to the base class, except
   * for the ignored key code.
   *
   * @param code the released key code
   */
  public final void handleKeyRelease(int code) {
    if (code != ignoredKey) {
      super.handleKeyRelease(code);
    }
  }

  
  /**
   * Filter out any key events when the text field is blocked
   *
   * @param code the pressed key code
   */
  public final void handleKey(int code) {
    GraphicsBackend bridge = GraphicsBackend.getInstance();
    int gameAction = bridge.getGameAction(code);

    if (code == ignoredKey) {
      clearField();
      return;
    }
    
    if (blocked && gameAction == 8) {
      showEditor();
    } else {
      super.handleKey(code);
    }
  }


  /**
   * Passes key repeat events to the base class.
   *
   * @param code the held key code
   */
  public final void handleKeyHold(int code) {
    super.handleKeyHold(code);
  }

  
  /**
   * Passes pointer drag events to the base class.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   */
  public final void handlePointerDrag(int x, int y) {
    super.handlePointerDrag(x, y);
  }
  
  
  /**
   * Passes pointer press events to the base class.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   */
  public final void handlePointerPress(int x, int y) {
    super.handlePointerPress(x, y);
  }
  
  /**
   * Opens the editor when the field is blocked, otherwise
   * passes pointer release events to the base class.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   */
  public final void handlePointerRelease(int x, int y) {
    if (blocked) {
      showEditor();
    } else {
      super.handlePointerRelease(x, y);
    }
  }

  /**
   * Saves the items of the list before swapping and adds the
   * given items back to the list depending on the save flags.
   *
   * @param currentItem the current item
   * @param targetItem the target item for swapping
   */
  protected final NamedItem swapItems(NamedItem currentItem, 
                                      NamedItem targetItem) 
  {
    if (!saveFirst && !saveSecond) {
      return null;
    }
    ItemStore list = getItemList();

    savedItems = new NamedItem[list.size()];
    for (int i = 0; i < savedItems.length; i++) {
      savedItems[i] = list.get(i);
    }
    NamedItem item = super.swapItems(currentItem, targetItem);    
    list.commit();
    if (saveFirst) {
      list.add(currentItem);
    }
    if (saveSecond) {
      list.add(targetItem);
    }
    return item;
  }

  /**
   * Updates the items and then puts the saved items back
   * at their original positions.
   *
   * @param itemToRemove the item which has been removed
   * @param currentItem the item to insert
   * @param newItem the item to commit
   */
  protected final void updateItems(NamedItem itemToRemove,
                                   NamedItem currentItem,
                                   NamedItem newItem)
  {
    if (saveFirst || saveSecond) {
      super.updateItems(itemToRemove, currentItem, newItem);
      ItemStore list = getItemList();
      if (savedItems != null) {
        for (int i = 0; i < savedItems.length; i++) {
          list.set(savedItems[i], i);
        }
      }
    }
  }


  /**
   * Returns the edited text. This is either the
   * actual text or an empty string if the
   * field only shows the hint text.
   *
   * @return the actual text or an empty string
   */
  public final String getVisibleText() {
    String txt = super.getText();
    if (txt.equals(filteredText)) {
      return(new String());
    }
    return (txt);
  }


  /**
   * Returns the hint text.
   *
   * @return the filtered text
   */
  public final String getFilteredText() { return (filteredText); }



  /**
   * Sets the hint text and the visible text.
   * Every occurance of the (cr, tab, newline, backspace) character
   * is removed from the text.
   *
   * @param txt the text
   */
  public final void setText(String txt) {
    StringBuffer b = new StringBuffer(txt);


    if (stripChars != null) {
      for (int i = 0; i < stripChars.length; i++) {
        for (int k = 0; k < b.length(); k++) {
          if (b.charAt(k) == stripChars[i]) {
            b.deleteCharAt(k);
            k--;
          }
        }
      }
    }
    filteredText = b.toString();
    filterDigits(b);
    removeItemListener(this);
    addItemListener(this);
  } // setText(..)


  /**
   * Tests whether the textfield is currently blocked
   * @return true if the textfield is blocked 
   */
  public static boolean isBlocked() {
    if (blocked) {
      return (true);
    } else {
      return false;
    }
  } // isBlocked(..)
  
  /**
   * Blocks or unblocks the textfield so that it will only get
   * emit a fire event when pressed.
   *
   * @param flag specifies whether to block or unblock
   */
  public static void setBlocked(boolean flag) {
    blocked = flag;
  } // setBlocked(..)

  /**
   * Disables adding back the first item after swapping, as long as
   * no instance has been constructed yet.
   *
   * @param flag ignored
   */
  public static void disableSaveFirst(boolean flag) {
    if (instanceCount == 0) {
      saveFirst = false;
    }
  } // disableSaveFirst(..)

  /**
   * Disables adding back the second item after swapping, as long as
   * no instance has been constructed yet.
   *
   * @param flag ignored
   */
  public static void disableSaveSecond(boolean flag) {
    if (instanceCount == 0) {
      saveSecond = false;
    }
  } // disableSaveSecond(..)


  /**
   * Refreshes the base class and then re-sets the current text,
   * stripping off any of the unwanted characters.
   */
  public final void refreshFilter() {
    super.refreshFilter();
    setFilteredText(getText());
  }


  /**
   * Sets the visible text without changing the hint text.
   * Unwanted characters are removed.
   *
   * @param txt the text
   */
  public final void setFilteredText(String txt) {
    StringBuffer b = new StringBuffer(txt);


    if (stripChars != null) {
      for (int i = 0; i < stripChars.length; i++) {
        for (int k = 0; k < b.length(); k++) {
          if (b.charAt(k) == stripChars[i]) {
            b.deleteCharAt(k);
            k--;
          }
        }
      }
    }
    filterDigits(b);
  } // setFilteredText(...)

  /**
   * Keeps only digits in numeric mode and removes digits in any
   * other single mode, then sets the text.
   */
  private void filterDigits(StringBuffer b) {
    String[] modes = getAllowedModes();
    if (modes != null && modes.length == 1 && "123".equals(modes[0])) {
      for (int i = 0; i < b.length(); i++) {
        if (!Character.isDigit(b.charAt(i))) {
          b.deleteCharAt(i);
          i--;
        }
      } 
    } 
    else if (modes != null && modes.length == 1 && !"123".equals(modes[0])) {
      for (int i = 0; i < b.length(); i++) {
        if (Character.isDigit(b.charAt(i))) {
          b.deleteCharAt(i);
          i--;
        }
      } 
    }
    super.setFilteredText(b.toString());
  }

  /**
   * Opens the text editor. If opening fails for a large
   * maximum size, the size is reduced by 1024 and it is retried.
   */
  public final void showEditor() {
    if (LongTextEditor.isEnabled() && getMaxSize() > 1024) {
      try {
        GraphicsBackend.getInstance().openEditor(this, 
                                      getMaxSize(),
                                      getInputMode(),
                                      getText());
      } catch (Exception e) {
        setMaxSize(getMaxSize() - 1024);
        LongTextEditor.setSize(getMaxSize());
        showEditor();
      }
    } else {
      GraphicsBackend.getInstance().openEditor(this, 
                                    getMaxSize(),
                                    getInputMode(),
                                    getText());
    }
  }

  /**
   * Sets the caret position if it lies within the text.
   *
   * @param pos the caret position to set
   */
  public final void setCaretPosition(int pos) {
    if (pos >= 0 && pos <= getText().length()) {
      super.setCaretPosition(pos);
    }
  }

  /**
   * This method is invoked when the focus gains to
   * the field.
   *
   * @param component the component (this field) that
   *                  gained the focus
   */
  public final void onShow(Component component) {
    if (getText().trim().equals(filteredText)) {
      setFilteredText(new String());
    }
  }



  /**
   * This method is invoked when the focus leaves from
   * the field.
   *
   * @param component the component (this field) that
   *                  lost the focus
   */
  public final void onHide(Component component) {
    if (getText().trim().length() == 0) {
      setFilteredText(filteredText);
    }
  }

} // FilteredTextField
