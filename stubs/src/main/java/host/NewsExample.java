// Example that plays the host platform: puts a small data set into the SDK stand-in, then calls each job of the add-on as the host would.
package host;

import com.axemble.easysite.ui.servlets.EzsToken;
import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.exceptions.SDKPropertySaveException;
import com.axemble.vdoc.sdk.impl.Attachment;
import com.axemble.vdoc.sdk.impl.Container;
import com.axemble.vdoc.sdk.impl.ExecutionContext;
import com.axemble.vdoc.sdk.impl.Model;
import com.axemble.vdoc.sdk.impl.Organization;
import com.axemble.vdoc.sdk.impl.Page;
import com.axemble.vdoc.sdk.impl.Request;
import com.axemble.vdoc.sdk.impl.Resource;
import com.axemble.vdoc.sdk.impl.SiteModule;
import com.axemble.vdoc.sdk.impl.Task;
import com.axemble.vdoc.sdk.impl.TaskInstance;
import com.axemble.vdoc.sdk.impl.User;
import com.axemble.vdoc.sdk.impl.WorkflowModule;
import com.axemble.vdoc.sdk.interfaces.IProperty;
import com.axemble.vdoc.sdk.interfaces.IStorageResource;
import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdoc.sdk.workflow.extensions.BaseResourceDefinitionExtension;
import com.axemble.vdp.lists.domain.List;
import com.axemble.vdp.ui.core.providers.base.AbstractViewProvider;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractView;
import com.axemble.vdp.ui.framework.composites.base.models.views.ViewModelItem;
import com.axemble.vdp.ui.framework.foundation.Navigator;
import com.axemble.vdp.ui.framework.widgets.list.Option;
import com.wellavan.process.addon.news.beans.NewsBean;
import com.wellavan.process.addon.news.components.VerticalListComponentController;
import com.wellavan.process.addon.news.document.extensions.CheckDateFieldsExtension;
import com.wellavan.process.addon.news.document.extensions.CheckImageSizeExtension;
import com.wellavan.process.addon.news.document.extensions.SetAvailableInSliderMandatoryDocumentExtension;
import com.wellavan.process.addon.news.extensions.page.NewsPageExtension;
import com.wellavan.process.addon.news.migration.DeleteDatauniverseLists;
import com.wellavan.process.addon.news.providers.selectors.RubricSelectorProvider;
import com.wellavan.process.addon.news.resource.extensions.NewsSpaceResourceExtension;
import com.wellavan.process.addon.news.resource.extensions.RubricResourceExtension;
import com.wellavan.process.addon.news.slider.connector.NewsSliderConnector;
import com.wellavan.process.addon.news.slider.connector.component.controller.NewsSliderComponentController;
import com.wellavan.process.addon.news.triggers.NewsTrigger;
import com.wellavan.process.addon.news.view.extensions.NewsSpaceViewExtension;
import com.wellavan.process.addon.news.view.extensions.RubricViewExtension;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

public class NewsExample {
	static final String DATA = "uril://vdoc/resourceDefinition/DefaultOrganization/GestionDesNews/GestionDesDonnees:4/";
	static final String LISTS = "uril://vdoc/list/DefaultOrganization/GestionDesNews/GestionDesDonnees:4/";
	static final String NEWS = "uril://vdoc/workflowContainer/DefaultOrganization/GestionDesNews/GestionDesActualites:0/PublicationActualite";
	/** The data set, which the tests use too. */
	public static User editor, validator;
	public static Container spaces, rubrics, news;
	public static Resource hr, it, events, jobs, welcome, canteen, jobOffer, party, seminar, draft;
	public static TaskInstance publication, validation;

	/** Puts the data set into a new workflow module and a new site module. */
	public static void load() throws Exception {
		WorkflowModule workflowModule = Modules.workflowModule = new WorkflowModule();
		Navigator.getNavigator().alerts.clear();
		editor = workflowModule.put("uri://user/jdupont", new User("jdupont", "fr"));
		validator = workflowModule.put("uri://user/mmartin", new User("mmartin", "fr"));
		EzsToken.siteModule = new SiteModule(new ExecutionContext("http://localhost:8080/easysite",
				"http://localhost:8080/easysite/intranet", new Request("http://localhost:8080")), editor);
		EzsToken.siteModule.put("uri://page/all-news", new Page("/intranet/all-news"));
		spaces = workflowModule.put(DATA + "EspaceDActualites", new Container());
		rubrics = workflowModule.put(DATA + "RubriqueDActualites", new Container());
		news = workflowModule.put(NEWS, new Container());
		hr = spaces.add("uri://space/hr", "sys_Reference", "ESP-1", "sys_Title", "Human resources", "description", "HR news",
				"organization", Arrays.asList(new Organization("HR"), new Organization("Managers")));
		it = spaces.add("uri://space/it", "sys_Reference", "ESP-2", "sys_Title", "IT", "description", "IT news");
		events = rubrics.add("uri://rubric/events", "sys_Reference", "RUB-1", "sys_Title", "Events", "EspaceDActualites", hr);
		jobs = rubrics.add("uri://rubric/jobs", "sys_Reference", "RUB-2", "sys_Title", "Jobs", "EspaceDActualites", hr);
		welcome = news.add("uri://news/welcome", "sys_Title", "Welcome day", "Resume", "Meet the new team", "sys_Creator", "jdupont",
				"ProcessState", "En publication", "DateDebutPublication", day(-10), "PublicationDate", day(-10),
				"RubriqueDActualite", events, "EspaceActuDestination", hr, "AvailableInSlider", true,
				"SliderImage", images("/att/welcome-wide.png"), "VignetteRedimensionnee", images("/att/welcome-small.png"),
				"Contenu", "<p>Coffee at nine.</p>".getBytes("UTF-8"));
		publication = welcome.currentTaskInstance = new TaskInstance(new Task("Publication", "Archiver"), editor);
		canteen = news.add("uri://news/canteen", "sys_Title", "New canteen", "sys_Creator", "jdupont", "ProcessState", "En publication",
				"DateDebutPublication", day(-5), "PublicationDate", day(-5), "DateFinPublication", day(30),
				"RubriqueDActualite", events, "SliderImage", images("/att/canteen-wide.png"));
		jobOffer = news.add("uri://news/job-offer", "sys_Title", "Job offer", "ProcessState", "En publication", "AvailableInSlider", true,
				"DateDebutPublication", day(-3), "PublicationDate", day(-3), "RubriqueDActualite", jobs);
		party = news.add("uri://news/party", "sys_Title", "Summer party", "ProcessState", "En publication", "AvailableInSlider", true,
				"DateDebutPublication", day(-40), "PublicationDate", day(-40), "DateFinPublication", day(-1),
				"RubriqueDActualite", events, "SliderImage", images("/att/party-wide.png"));
		seminar = news.add("uri://news/seminar", "sys_Title", "Seminar", "ProcessState", "En publication", "AvailableInSlider", true,
				"DateDebutPublication", day(5), "PublicationDate", day(5), "RubriqueDActualite", events, "SliderImage", images("/att/seminar-wide.png"));
		draft = news.add("uri://news/draft", "sys_Title", "Draft", "ProcessState", "En validation", "AvailableInSlider", true,
				"DateDebutPublication", day(-1), "PublicationDate", day(-1), "RubriqueDActualite", events, "SliderImage", images("/att/draft-wide.png"));
		validation = draft.currentTaskInstance = new TaskInstance(new Task("Validation", "Archiver2"), validator);
		Organization staff = new Organization("Staff");
		editor.organizations.add(staff);
		for (IStorageResource each : workflowModule.getResources(null, news)) {
			((Resource) each).permissions.add(staff);
		}
		workflowModule.put(LISTS + "ListeCouleursCss", new List());
		workflowModule.put(LISTS + "ListeTypesVignettes", new List());
	}

	public static void main(String[] args) throws Exception {
		load();
		WorkflowModule workflowModule = Modules.workflowModule;
		SiteModule siteModule = EzsToken.siteModule;

		Model model = new Model();
		model.setValue("rubrics", Arrays.asList("uri://rubric/events"));
		model.setValue("nbNewsToDisplay", "5");
		model.setValue("allNewsUrl", "uri://page/all-news");
		hook(new VerticalListComponentController(), "prepareModel", model);
		for (NewsBean bean : (java.util.List<NewsBean>) model.getValue("newsList")) {
			System.out.println("news: " + bean.getTitle() + " | " + bean.getLink() + " | " + bean.getThumbnailUrl() + " | " + bean.getPublishingDate());
		}
		System.out.println("all news: " + model.getValue("allNewsUrl"));

		siteModule.getExecutionContext().getRequest().parameters.put("n", "uri://news/welcome");
		new NewsPageExtension().onBeforeLoad();
		NewsBean page = (NewsBean) siteModule.getExecutionContext().getMarkerModel().getValue("news");
		System.out.println("news page: " + page.getTitle() + " by " + page.getAuthor() + " | " + page.getHtmlContent() + " | " + page.getImageUrl());

		NewsSliderConnector connector = new NewsSliderConnector();
		connector.init(new HashMap<String, String>(), editor);
		System.out.println("slider elements: " + connector.getElements());
		connector.release();

		NewsSliderComponentController slider = new NewsSliderComponentController();
		Resource settings = new Resource("uri://component/slider");
		settings.setValue("interval", "4000");
		settings.setValue("autoPlay", true);
		slider.setComponent(settings);
		Model sliderModel = new Model();
		hook(slider, "prepareModel", sliderModel);
		System.out.println("slider items: " + sliderModel.getValue("items") + " every " + sliderModel.getValue("interval") + " ms");

		CheckDateFieldsExtension dates = new CheckDateFieldsExtension();
		dates.setWorkflowInstance(news.add("uri://news/form", "DateDebutPublication", day(3), "DateFinPublication", day(1)));
		System.out.println("end before start accepted: " + dates.onBeforeSubmit(null) + " " + dates.getResourceController().alerts);

		SetAvailableInSliderMandatoryDocumentExtension mandatory = new CheckImageSizeExtension();
		mandatory.setWorkflowInstance(welcome);
		mandatory.onAfterLoad();
		System.out.println("in slider: mandatory " + mandatory.getResourceController().mandatory + ", shown " + mandatory.getResourceController().shownBlocks);
		welcome.setValue("AvailableInSlider", false);
		mandatory.onPropertyChanged(new IProperty() {
			public String getName() {
				return "AvailableInSlider";
			}
		});
		System.out.println("out of slider: mandatory " + mandatory.getResourceController().mandatory + ", shown " + mandatory.getResourceController().shownBlocks);

		NewsSpaceResourceExtension spaceExtension = new NewsSpaceResourceExtension();
		System.out.println("save of blank space title: " + save(spaceExtension, new Resource("uri://space/new"), spaces));
		System.out.println("save of space titled IT: " + save(spaceExtension, new Resource("uri://space/new"), spaces, "sys_Title", "IT"));
		System.out.println("save of space unchanged: " + save(spaceExtension, hr, spaces));

		RubricResourceExtension rubricExtension = new RubricResourceExtension();
		System.out.println("save of blank rubric title: " + save(rubricExtension, new Resource("uri://rubric/new"), rubrics));
		System.out.println("save of rubric Jobs in HR: " + save(rubricExtension, new Resource("uri://rubric/new"), rubrics, "sys_Title", "Jobs", "EspaceDActualites", hr));
		System.out.println("alert box: " + Navigator.getNavigator().alerts);
		System.out.println("save of rubric Jobs in IT: " + save(rubricExtension, new Resource("uri://rubric/new"), rubrics, "sys_Title", "Jobs", "EspaceDActualites", it));

		CtlAbstractView selectorView = new CtlAbstractView();
		RubricSelectorProvider selector = new RubricSelectorProvider(new INavigateContext() {
			public String getParameterString(String name) {
				return "isbrowsable".equals(name) ? "true" : null;
			}
		}, selectorView);
		selector.init();
		System.out.println("browsable: " + selectorView.browsable + ", root option: " + ((java.util.List<Option>) hook(selector, "getRootOptions")).get(0).label);
		lines("spaces", selector);
		selector.onBrowse(hr);
		lines("rubrics of HR", selector);
		selector.onBrowse("");
		lines("back to root", selector);

		new NewsTrigger().onAfterSave(welcome);
		System.out.println("permissions of Welcome day: " + welcome.permissions);

		NewsSpaceViewExtension spaceView = new NewsSpaceViewExtension();
		CtlAbstractView spacesView = new CtlAbstractView();
		AbstractViewProvider spaceProvider = new AbstractViewProvider(null, spacesView) {
		};
		spaceView.setView(spacesView);
		spaceView.init();
		RubricViewExtension rubricView = new RubricViewExtension();
		rubricView.setView(selectorView);
		rubricView.init();
		System.out.println("confirmations: " + spaceProvider.getDeleteConfirmationMessage() + " / " + selector.getDeleteConfirmationMessage());

		hook(new DeleteDatauniverseLists(), "execute", new HashMap<String, String>());
		System.out.println("lists left: " + workflowModule.getElementByProtocolURI(LISTS + "ListeCouleursCss") + ", "
				+ workflowModule.getElementByProtocolURI(LISTS + "ListeTypesVignettes"));

		rubricExtension.setResource(events, rubrics);
		rubricExtension.onStartRemoving();
		for (TaskInstance task : Arrays.asList(publication, validation)) {
			System.out.println(task.getTask().getName() + " ended with " + task.action + " by " + task.user + ": " + task.comment);
		}
		System.out.println("Welcome day's rubric: " + welcome.getValue("RubriqueDActualite") + ", saved " + welcome.saved);

		spaceExtension.setResource(hr, spaces);
		spaceExtension.onStartRemoving();
		System.out.println("rubrics left: " + workflowModule.getResources(null, rubrics).size() + ", transaction active " + workflowModule.isTransactionActive());
	}

	public static Date day(int offset) {
		return new Date(System.currentTimeMillis() + offset * 86400000L);
	}

	public static java.util.List<Attachment> images(String uri) {
		return Arrays.asList(new Attachment(uri));
	}

	/** Calls a protected hook, as the host does. */
	private static Object hook(Object extension, String name, Object... arguments) throws Exception {
		for (Method method : extension.getClass().getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				return method.invoke(extension, arguments);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/** Saves a resource through a save rule: "true" or "false" as the rule answers, or the refusal's key. */
	public static String save(BaseResourceDefinitionExtension extension, Resource resource, Container definition, Object... fieldsAndValues) {
		for (int i = 0; i < fieldsAndValues.length; i += 2) {
			resource.setValue((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
		}
		extension.setResource(resource, definition);
		try {
			return String.valueOf(extension.onBeforeSave());
		} catch (SDKPropertySaveException e) {
			return e.getMessage();
		}
	}

	private static void lines(String label, RubricSelectorProvider selector) {
		Collection<Resource> objects = (Collection) selector.getObjects();
		for (Resource object : objects) {
			ViewModelItem line = selector.fetchLine(object);
			System.out.println(label + ": " + line.values + " hidden " + line.hiddenButtons + " browse " + line.browsableColumn);
		}
	}
}
