package webservice;

/**
 * The web service stand-in's endpoints for one area of the app (filled in as its jobs come).
 */
class Groups {

    Groups(WebService service) {
    }
}
