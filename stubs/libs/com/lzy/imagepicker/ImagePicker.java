// Stand-in for the lzy ImagePicker singleton: holds the settings ImageGridActivity reads; the picker
// answers RESULT_CODE_ITEMS with an ArrayList<ImageItem> under EXTRA_RESULT_ITEMS. Crop, camera and size
// settings are kept but not applied (the stand-in returns the chosen files as they are).
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;
    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;
    private boolean showCamera = true, crop = true, saveRectangle, multiMode = true;
    private int selectLimit = 9, focusWidth = 280, focusHeight = 280, outPutX = 800, outPutY = 800;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public ImageLoader getImageLoader() { return imageLoader; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public int getSelectLimit() { return selectLimit; }
    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }
    public boolean isMultiMode() { return multiMode; }
    public void setStyle(CropImageView.Style style) { this.style = style; }
    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }
    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }
    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }
    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }
}
