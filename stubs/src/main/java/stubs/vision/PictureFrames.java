package stubs.vision;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Stand-in for the device's camera sensor, which cannot run here: it turns a picture file (PNG,
 * JPEG) into the NV21 preview frame the camera delivers while pointed at it. The picture is scaled
 * to fit the frame and centred on white; its colours become luminance (the Y plane), the chroma
 * plane is neutral grey.
 */
public final class PictureFrames {

    private PictureFrames() {
    }

    /** The {@code width} x {@code height} NV21 frame showing {@code picture}. */
    public static byte[] nv21(File picture, int width, int height) throws IOException {
        BufferedImage image = ImageIO.read(picture);
        if (image == null) {
            throw new IOException("not a picture: " + picture);
        }
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 0xFF);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        double scale = Math.min((double) width / image.getWidth(), (double) height / image.getHeight());
        int shownWidth = (int) (image.getWidth() * scale);
        int shownHeight = (int) (image.getHeight() * scale);
        int left = (width - shownWidth) / 2;
        int top = (height - shownHeight) / 2;
        for (int y = 0; y < shownHeight; y++) {
            int sourceY = Math.min(image.getHeight() - 1, (int) (y / scale));
            for (int x = 0; x < shownWidth; x++) {
                int rgb = image.getRGB(Math.min(image.getWidth() - 1, (int) (x / scale)), sourceY);
                int luminance = (((rgb >> 16) & 0xFF) * 299 + ((rgb >> 8) & 0xFF) * 587 + (rgb & 0xFF) * 114) / 1000;
                frame[(top + y) * width + left + x] = (byte) luminance;
            }
        }
        return frame;
    }
}
