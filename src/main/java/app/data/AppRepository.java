/*
 * Gets the AppDatabase instance when constructed and exposes its cached tables in two ways: each
 * Table field holds a delete action and an insert action bound to one DAO, so a caller can refill
 * any table through the same two calls, and the getters read rows back and copy each into an
 * app.model2 type. Fields initialize top to bottom, so database and paymentMethodDao are set
 * before any Table that uses them. The getters query on every call and return a new list each
 * time.
 */
package app.data;

import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.checksum.ConfigDao;
import app.checksum.PaymentMethodDao;
import app.model.CodedEntry;
import app.model.ContentItem;
import app.model.DefaultPlanHolder;
import app.model.DescribedItem;
import app.model.ExtendedStatsItem;
import app.model.FlagHolder;
import app.model.IdLabel;
import app.model.ImageSizeConfig;
import app.model.KeyedEntry;
import app.model.PaymentGateway;
import app.model.PlanDetails;
import app.model.PlanSummary;
import app.model.PrimarySettingItem;
import app.model.ProductParams;
import app.model.ScoredEntry;
import app.model.SecondarySettingItem;
import app.model.ServiceItem;
import app.model.SimpleEntry;
import app.model.SiteInfo;
import app.model.TaggedEntry;
import app.model.TextEntry;
import app.model.TitledItem;
import app.model.UploadParams;
import app.model2.Choice;
import app.model2.ColorStatus;
import app.model2.CustomDialogData;
import app.model2.Slide;
import app.model2.SocialMedia;

/**
 * The cached lookup tables of the app database, as the start-up sync and the lists read them.
 * Each table field empties its table with clear() and stores what replace() is given; the getters
 * read a table back as the types the screens use.
 */
public final class AppRepository {

    /**
     * One cached table: clear() deletes its rows, replace(value) inserts value.
     */
    public static final class Table<T> {
        /**
         * Both actions are fixed when the Table is built; Table keeps no rows or other state and
         * only forwards each call.
         */
        private final Runnable clear;
        private final Consumer<T> insert;

        /**
         * Package-private, so tables are created only inside app.data; each field below passes two
         * DAO method references.
         */
        Table(Runnable clear, Consumer<T> insert) {
            this.clear = clear;
            this.insert = insert;
        }

        public void clear() {
            clear.run();
        }

        /**
         * Runs only the insert action, never clear, so a refresh that should drop the old rows
         * calls clear() first.
         */
        public void replace(T value) {
            insert.accept(value);
        }
    }

    /**
     * Every field below reads database, and fields initialize in textual order, so this line must
     * stay first; getInstance is called once per AppRepository, with the application context.
     */
    public final AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
    /**
     * Handed out as the DAO itself rather than as a Table, so callers use its own methods.
     */
    public final ConfigDao checksums = database.getChecksumDao();
    /**
     * Kept in a field so paymentMethods below binds both its actions to this one DAO object; it
     * must stay above that table.
     */
    public final PaymentMethodDao paymentMethodDao = database.getPaymentMethodDao();

    /**
     * A bound method reference evaluates its receiver at once, so getBehSiteGeneralSettingDao()
     * runs here, once per reference, and clear or replace later calls the DAO object obtained now
     * instead of fetching it again.
     */
    public final Table<SiteInfo> siteInfo =
            new Table<>(database.getBehSiteGeneralSettingDao()::clear,
                    database.getBehSiteGeneralSettingDao()::setSiteInfo);
    public final Table<FlagHolder> flagHolder =
            new Table<>(database.getPlanReservationStatusDao()::clear,
                    database.getPlanReservationStatusDao()::insert);
    /**
     * List tables receive the whole List in one insertAll or insert call; single-object tables
     * such as siteInfo receive one value.
     */
    public final Table<List<ContentItem>> aboutUs =
            new Table<>(database.getAboutUsDao()::deleteAll,
                    database.getAboutUsDao()::insertAll);
    public final Table<List<TextEntry>> aboutUsSocial =
            new Table<>(database.getAboutUsSocialDao()::deleteAll,
                    database.getAboutUsSocialDao()::insertAll);
    public final Table<List<CodedEntry>> accountingTimePeriods =
            new Table<>(database.getAccountingFilterDao()::deleteAll,
                    database.getAccountingFilterDao()::insertAll);
    public final Table<List<KeyedEntry>> socialMedia =
            new Table<>(database.getSocialMediaDao()::clear,
                    database.getSocialMediaDao()::insert);
    public final Table<List<UploadParams>> invoiceStatuses =
            new Table<>(database.getInvoiceStatusDao()::clear,
                    database.getInvoiceStatusDao()::insert);
    public final Table<List<TaggedEntry>> trackingStatuses =
            new Table<>(database.getTrackingStatusDao()::deleteAll,
                    database.getTrackingStatusDao()::insertAll);
    public final Table<List<SimpleEntry>> units =
            new Table<>(database.getUnitDao()::deleteAll,
                    database.getUnitDao()::insertAll);
    public final Table<List<ProductParams>> paymentMethods =
            new Table<>(paymentMethodDao::deleteAll,
                    paymentMethodDao::insertAll);
    public final Table<List<IdLabel>> banks =
            new Table<>(database.getBankDao()::clear,
                    database.getBankDao()::insert);
    public final Table<List<PaymentGateway>> paymentGateways =
            new Table<>(database.getPaymentGatewayDao()::clear,
                    database.getPaymentGatewayDao()::insert);
    public final Table<List<ScoredEntry>> chargePackages =
            new Table<>(database.getChargePackageDao()::deleteAll,
                    database.getChargePackageDao()::insertAll);
    public final Table<List<DefaultPlanHolder>> invoiceTypes =
            new Table<>(database.getInvoiceTypeDao()::clear,
                    database.getInvoiceTypeDao()::insert);
    public final Table<List<ServiceItem>> productTypes =
            new Table<>(database.getProductTypeDao()::clear,
                    database.getProductTypeDao()::insert);
    /**
     * Mixed names are fine here: this table pairs deleteAll with insert, and Table only needs one
     * action of each shape.
     */
    public final Table<ExtendedStatsItem> ticketUploadFileSetting =
            new Table<>(database.getUploadFileSettingDao()::deleteAll,
                    database.getUploadFileSettingDao()::insert);
    public final Table<PlanDetails> imageProductUploadSetting =
            new Table<>(database.getProductImageUploadSettingDao()::clear,
                    database.getProductImageUploadSettingDao()::insert);
    public final Table<PlanSummary> uploadGeneralSetting =
            new Table<>(database.getGeneralUploadSettingDao()::clear,
                    database.getGeneralUploadSettingDao()::insert);
    public final Table<List<PrimarySettingItem>> sortInvoices =
            new Table<>(database.getSortInvoiceDao()::clear,
                    database.getSortInvoiceDao()::insert);
    public final Table<List<SecondarySettingItem>> sortProducts =
            new Table<>(database.getSortProductDao()::deleteAll,
                    database.getSortProductDao()::insertAll);
    public final Table<List<DescribedItem>> tooltips =
            new Table<>(database.getTooltipDao()::clear,
                    database.getTooltipDao()::insert);
    public final Table<List<TitledItem>> stockStatuses =
            new Table<>(database.getStockStatusDao()::deleteAll,
                    database.getStockStatusDao()::insertAll);
    public final Table<List<CustomDialogData>> planFeaturePopups =
            new Table<>(database.getPlanFeaturesPopupDao()::deleteAll,
                    database.getPlanFeaturesPopupDao()::insertAll);
    public final Table<ImageSizeConfig> imageReference =
            new Table<>(database.getImageReferenceDao()::clear,
                    database.getImageReferenceDao()::insert);

    /**
     * The stored units.
     */
    public List<Choice> getChoices() {
        // Built fresh on every call from the rows getAll returns, in that order; with no rows the
        // result is an empty list.
        ArrayList<Choice> choices = new ArrayList<>();
        for (SimpleEntry entry : database.getUnitDao().getAll()) {
            // Only id and title of each unit row are carried over.
            choices.add(new Choice(entry.id, entry.title));
        }
        return choices;
    }

    /**
     * The stored invoice statuses with their colors.
     */
    public ArrayList<ColorStatus> getInvoiceColors() {
        ArrayList<ColorStatus> colors = new ArrayList<>();
        for (UploadParams entry : database.getInvoiceStatusDao().getAll()) {
            // Each status row's size, name and url become the ColorStatus's three constructor
            // values, in that order.
            colors.add(new ColorStatus(entry.size, entry.name, entry.url));
        }
        return colors;
    }

    public ArrayList<SocialMedia> getSocialMedias() {
        ArrayList<SocialMedia> medias = new ArrayList<>();
        for (KeyedEntry entry : database.getSocialMediaDao().getAll()) {
            // Only id and title come from the row; the third value is null for every item.
            medias.add(new SocialMedia(entry.id, entry.title, null));
        }
        return medias;
    }

    public ArrayList<Slide> getTrackingStatuses() {
        ArrayList<Slide> statuses = new ArrayList<>();
        for (TaggedEntry entry : database.getTrackingStatusDao().getAll()) {
            // As for social media, each tracking status keeps id and title and gets null as the
            // third value.
            statuses.add(new Slide(entry.id, entry.title, null));
        }
        return statuses;
    }

    /**
     * The stored gateways; each gateway's image URL is carried in description.
     */
    public ArrayList<app.model2.PaymentGateway> getPaymentGateways() {
        ArrayList<app.model2.PaymentGateway> gateways = new ArrayList<>();
        for (PaymentGateway entry : database.getPaymentGatewayDao().getAll()) {
            // The row's local id is dropped; only the server's paymentGatewayId goes along with
            // name and image.
            gateways.add(new app.model2.PaymentGateway(entry.name, entry.paymentGatewayId, entry.image));
        }
        return gateways;
    }
}
