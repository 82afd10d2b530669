package webservice;

/**
 * The web service stand-in's endpoints for one area of the app (filled in as its jobs come).
 */
class Videos {

    Videos(WebService service) {
    }
}
