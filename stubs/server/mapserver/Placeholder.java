// Part of the stand-ins (see MapServer and storepage.StorePageServer): the plain placeholder images
// they serve in place of media that lies outside this machine (video thumbnails, store
// screenshots), drawn on the JDK alone.
package mapserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** A PNG of one solid shape on a plain ground. */
public final class Placeholder {

    private Placeholder() {
    }

    /** A colour of its own for each name (an app id, a video), bright enough on a dark ground. */
    public static int colourOf(String name) {
        float hue = (name.hashCode() & 0xffff) / 65536f;
        return Color.HSBtoRGB(hue, 0.55f, 0.9f) & 0xffffff;
    }

    /**
     * @param shape 'c' circle, 's' square, 't' triangle, 'd' diamond
     */
    public static byte[] png(int width, int height, int colour, char shape) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2A2F3A));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(colour));
        int side = Math.min(width, height) * 3 / 4;
        int x = (width - side) / 2;
        int y = (height - side) / 2;
        switch (shape) {
            case 'c':
                g.fillOval(x, y, side, side);
                break;
            case 't':
                g.fillPolygon(new Polygon(new int[]{x, x + side, x + side / 2}, new int[]{y + side, y + side, y}, 3));
                break;
            case 'd':
                g.fillPolygon(new Polygon(new int[]{x + side / 2, x + side, x + side / 2, x},
                        new int[]{y, y + side / 2, y + side, y + side / 2}, 4));
                break;
            default:
                g.fillRect(x, y, side, side);
                break;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
