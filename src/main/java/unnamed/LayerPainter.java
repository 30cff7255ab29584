/*
 * Paints a component's background. With no fallback delegate it draws from the host's style: a
 * solid fill, flag fill or gradient when there is no image, or an image that is tiled, scaled or
 * aligned by background type. With a delegate set, it defers entirely to the chained listener
 * painter.
 */
package unnamed;

final class LayerPainter implements StyleOwner {

    private final Component host;
    private StyleOwner delegate;
    /**
     * Next painter in the chain; only used when a delegate is present.
     */
    private LayerPainter listener;

    public LayerPainter(Component host) {
        this.host = host;
    }

    /**
     * The listener argument is not stored; only the fallback is kept, and it switches painting to
     * the chain.
     */
    public LayerPainter(Component host, ItemListener listener, StyleOwner fallback) {
        this.host = host;
        this.delegate = fallback;
    }

    public final void setListener(LayerPainter listener) {
        this.listener = listener;
    }

    public final LayerPainter getListener() {
        return this.listener;
    }

    public final void paintLayer(Renderer r, Box b) {
        int w, h, y, x;
        Image img;
        if (delegate != null) {
            // With no listener chained, this branch paints nothing.
            if (listener != null) {
                listener.paintLayer(r, b);
            }
        } else {
            Style s = host.getStyle();
            x = b.getX();
            y = b.getY();
            w = b.getSize().getWidth();
            h = b.getSize().getHeight();
            // An empty box (zero or negative width or height) draws nothing.
            if (w > 0 && h > 0) {
                img = s.getBgImage();
                if (img == null) {
                    // types 6 and above are drawn shapes, lower types fall back to a plain fill
                    if (s.getBgType() >= 6) {
                        switch (s.getBgType()) {
                            case 6:
                                r.fillBackground(s.getBgColor(), s.getFgColor(), x, y, w, h, false);
                                break;
                            case 7:
                                r.fillBackground(s.getBgColor(), s.getFgColor(), x, y, w, h, true);
                                break;
                            case 8:
                                r.fillGradient(s.getBgColor(), s.getFgColor(), x, y, w, h, s.getGradientValue2(), s.getGradientValue3(), s.getGradientValue4());
                                break;
                            default:
                                // Types above 8 get the same plain fill as types below 6.
                                r.setFont(s.getFont());
                                r.fillRect(x, y, w, h, s.getEffectiveTransparency());
                        }
                    } else {
                        r.setFont(s.getFont());
                        r.fillRect(x, y, w, h, s.getEffectiveTransparency());
                    }

                } else {
                    int ibw = img.getWidth();
                    int ibh = img.getHeight();
                    // A type not matched here (0 or 6 and above) draws nothing while an image is
                    // set.
                    switch (s.getBgType()) {
                        case 4:
                            // Draws a single row along the top edge. Because of <=, a tile also
                            // starts at the far edge; w=80 with 40-pixel tiles draws at 0, 40 and
                            // 80.
                            for (int i = 0; i <= w; i += ibw) {
                                r.drawImage(s.getBgImage(), x + i, y);
                            }
                            break;
                        case 3:
                            // Draws a single column down the left edge, stepping by the image
                            // height.
                            for (int i = 0; i <= h; i += ibh) {
                                r.drawImage(s.getBgImage(), x, y + i);
                            }
                            break;
                        case 2:
                            for (int i = 0; i <= w; i += ibw) {
                                // Fills the whole box in a grid; w=100, h=50 with 40x20 tiles
                                // gives 3 columns by 3 rows.
                                for (int j = 0; j <= h; j += ibh) {
                                    r.drawImage(s.getBgImage(), x + i, y + j);
                                }
                            }
                            break;
                        case 1:
                            // The scaled copy is stored back in the style, so later paints at the
                            // same size skip the resize.
                            if (ibw != w || ibh != h) {
                                img = img.resize(w, h);
                                s.setBgImage(img, true);
                            }
                            r.drawImage(s.getBgImage(), x, y);
                            break;
                        case 5:
                            // Align codes place the image top-right, bottom-right, left-middle,
                            // right-middle or centre. Any other code draws nothing.
                            switch (s.getBgAlign()) {
                                case -95: {
                                    r.drawImage(s.getBgImage(), x + w - ibw, y);
                                    break;
                                }
                                case -94: {
                                    r.drawImage(s.getBgImage(), x + w - ibw, y + (h - ibh));
                                    break;
                                }
                                case -93: {
                                    r.drawImage(s.getBgImage(), x, y + (h / 2 - ibh / 2));
                                    break;
                                }
                                case -92: {
                                    r.drawImage(s.getBgImage(), x + w - ibw, y + (h / 2 - ibh / 2));
                                    break;
                                }
                                case -91: {
                                    // Centres the image; a 100x60 box with a 40x20 image draws at
                                    // x+30, y+20.
                                    r.drawImage(s.getBgImage(), x + (w / 2 - ibw / 2), y + (h / 2 - ibh / 2));
                                    break;
                                }
                                default:
                                    break;
                            }
                    }
                }
            }
        }

    }
}
