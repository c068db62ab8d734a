/*
 * Holds the display strings for one shop item, with the price kept as text.
 */
package ice.tea.mbtipersonalitytest.models;

public class ShopItem {
    public String sku;
    public String thumbnail;
    public String tag;
    public String title;
    public String description;
    public String price;
}
