-- Settings of the main app: the logged-in user (worker id and name) and the client configuration.
CREATE TABLE Settings (Id TEXT PRIMARY KEY, Value TEXT);
INSERT INTO Settings VALUES ('CurrentUser', '{"Login":"101","FullName":"Jan Kowalski"}');
INSERT INTO Settings VALUES ('Config', '{"Name":"PE","Resources":{},"CheckDocumentToSendMaxNumbersOfFails":3}');
